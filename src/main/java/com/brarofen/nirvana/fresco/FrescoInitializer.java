package com.brarofen.nirvana.fresco;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Initialize the Fresco module.
 *
 */
public class FrescoInitializer {

    private static com.facebook.drawee.backends.pipeline.c pipelineConfig;

    /**
     * Initializes Fresco with the default configuration.
     */
    public static void initialize(Context context) {
        // The pipeline factory must exist before setUp, since the drawee factory reads
        // ImagePipelineFactory.getInstance().
        ImagePipelineFactory.initialize(context);
        setUp(context);
    }

    private static void setUp(Context context) {

        pipelineConfig = new FrescoDraweeFactory(context);
        SimpleDraweeView.a(pipelineConfig);
    }

    /**
     * Throws NullPointerException if initialize was never called.
     */
    public static com.facebook.drawee.backends.pipeline.b getDraweeController() {
        return pipelineConfig.b();
    }

    public static ImagePipelineFactory getFactory() {
        return ImagePipelineFactory.getInstance();
    }

    public static com.facebook.imagepipeline.b.c getImageCache() {
        return getFactory().f();
    }
}
