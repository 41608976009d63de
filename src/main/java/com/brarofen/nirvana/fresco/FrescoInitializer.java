/*
 * Initializes image loading: initialize builds the shared ImagePipelineFactory, then a
 * FrescoDraweeFactory over it, which SimpleDraweeView is given. The static accessors read this
 * state afterwards.
 */
package com.brarofen.nirvana.fresco;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Initialize the Fresco module.
 *
 */
public class FrescoInitializer {

    /**
     * Null until initialize runs, so getDraweeController throws a NullPointerException if called
     * before then.
     */
    private static PipelineDraweeControllerBuilderSupplier pipelineConfig;

    /**
     * Initializes Fresco with the default configuration.
     */
    public static void initialize(Context context) {
        // Must come first, because FrescoDraweeFactory(context) reads
        // ImagePipelineFactory.getInstance(), which fails while no instance is set.
        ImagePipelineFactory.initialize(context);
        setUp(context);
    }

    private static void setUp(Context context) {

        pipelineConfig = new FrescoDraweeFactory(context);
        SimpleDraweeView.initialize(pipelineConfig);
    }

    public static PipelineDraweeControllerBuilder getDraweeController() {
        return pipelineConfig.get();
    }

    public static ImagePipelineFactory getFactory() {
        return ImagePipelineFactory.getInstance();
    }

    public static ImagePipeline getImageCache() {
        return getFactory().getImagePipeline();
    }
}
