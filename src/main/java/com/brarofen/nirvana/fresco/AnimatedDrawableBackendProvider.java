/*
 * Creates an AnimatedDrawableBackendImpl for each animated image result and bounds, using the
 * AnimatedDrawableUtil given at construction. ImagePipelineFactory.createAnimatedFactory passes it
 * to AnimatedImageFactory. It keeps no state besides that helper.
 */
package com.brarofen.nirvana.fresco;

import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

final class AnimatedDrawableBackendProvider implements com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider {
    final AnimatedDrawableUtil animatedBackend;

    AnimatedDrawableBackendProvider(AnimatedDrawableUtil animatedBackend) {
        this.animatedBackend = animatedBackend;
    }

    @Override
    public AnimatedDrawableBackend get(AnimatedImageResult animatedImageResult, Rect bounds) {
        return new AnimatedDrawableBackendImpl(animatedBackend, animatedImageResult, bounds);
    }
}
