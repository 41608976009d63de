package com.brarofen.nirvana.fresco;

import android.content.Context;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.Set;

/**
 * Supplies drawee controller builders backed by the image pipeline.
 */
public class FrescoDraweeFactory extends PipelineDraweeControllerBuilderSupplier {
    private final Context context;
    private final ImagePipeline producerFactory;
    private final PipelineDraweeControllerFactory drawableFactory;
    private final Set<ControllerListener> listeners;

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
    public FrescoDraweeFactory(Context context, com.facebook.imagepipeline.core.ImagePipelineFactory pipelineFactory) {
        this(context, pipelineFactory, null);
    }

    /**
     * Creates a factory whose animated drawables come from {@link
     * com.facebook.imagepipeline.core.ImagePipelineFactory#getAnimatedDrawableFactory()} of the
     * given pipeline factory.
     *
     * @param context         context
     * @param pipelineFactory to use for image fetch, decode and caching
     * @param listeners       custom data source listeners
     */
    public FrescoDraweeFactory(Context context, com.facebook.imagepipeline.core.ImagePipelineFactory pipelineFactory, Set<ControllerListener> listeners) {
        super(context, pipelineFactory, listeners);

        this.context = context;

        // The producer factory and animated drawable factory are taken from the pipeline factory
        // once, here, and reused by every builder.
        this.producerFactory = pipelineFactory.getImagePipeline();

        this.drawableFactory = new PipelineDraweeControllerFactory(
                context.getResources(),
                DeferredReleaser.getInstance(),
                pipelineFactory.getAnimatedDrawableFactory(),
                UiThreadImmediateExecutorService.getInstance());

        // May be null when the two-argument constructor is used; it is passed to each builder
        // unchanged.
        this.listeners = listeners;
    }

    @Override
    public PipelineDraweeControllerBuilder get() {

        // Each call returns a new builder; all builders share this factory's producer factory,
        // drawable factory and listeners.
        return new PipelineDraweeControllerBuilder(
                context,
                drawableFactory,
                producerFactory,
                listeners);

    }
}
