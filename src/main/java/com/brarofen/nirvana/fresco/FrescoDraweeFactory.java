package com.brarofen.nirvana.fresco;

import android.content.Context;

import com.facebook.common.c.k;
import com.facebook.drawee.a.h;

import java.util.Set;

/**
 * Supplies drawee controller builders backed by the image pipeline.
 */
public class FrescoDraweeFactory extends com.facebook.drawee.backends.pipeline.c {
    private final Context context;
    private final com.facebook.imagepipeline.b.c producerFactory;
    private final com.facebook.drawee.backends.pipeline.d drawableFactory;
    private final Set<h> listeners;

    @Override
    public Object a() {
        // Returns the same kind of new builder as b().
        return b();
    }

    /**
     * Creates a factory backed by the shared {@link ImagePipelineFactory#getInstance()}.
     *
     * @param context context
     */
    public FrescoDraweeFactory(Context context) {
        // Requires ImagePipelineFactory to be initialized first; otherwise getInstance throws.
        this(context, ImagePipelineFactory.getInstance());
    }

    /**
     * Creates a factory without custom listeners.
     *
     * @param context         context
     * @param pipelineFactory to use for image fetch, decode and caching
     */
    public FrescoDraweeFactory(Context context, com.facebook.imagepipeline.b.h pipelineFactory) {
        this(context, pipelineFactory, null);
    }

    /**
     * Creates a factory whose animated drawables come from {@link
     * com.facebook.imagepipeline.b.h#h()} of the given pipeline factory.
     *
     * @param context         context
     * @param pipelineFactory to use for image fetch, decode and caching
     * @param listeners       custom data source listeners
     */
    public FrescoDraweeFactory(Context context, com.facebook.imagepipeline.b.h pipelineFactory, Set<h> listeners) {
        super(context, pipelineFactory, listeners);

        this.context = context;

        // The producer factory and animated drawable factory are taken from the pipeline factory
        // once, here, and reused by every builder.
        this.producerFactory = pipelineFactory.f();

        this.drawableFactory = new com.facebook.drawee.backends.pipeline.d(
                context.getResources(),
                com.facebook.drawee.components.a.a(),
                pipelineFactory.h(),
                k.b());

        // May be null when the two-argument constructor is used; it is passed to each builder
        // unchanged.
        this.listeners = listeners;
    }

    @Override
    public com.facebook.drawee.backends.pipeline.b b() {

        // Each call returns a new builder; all builders share this factory's producer factory,
        // drawable factory and listeners.
        return new com.facebook.drawee.backends.pipeline.b(
                context,
                drawableFactory,
                producerFactory,
                listeners);

    }
}
