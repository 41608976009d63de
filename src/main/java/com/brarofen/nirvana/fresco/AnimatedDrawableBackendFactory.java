/*
 * Wraps a decoded animated image result in an AnimatedDrawableBackendImpl bound to the given
 * rectangle, using the one AnimatedDrawableUtil passed in.
 * ImagePipelineFactory.getAnimatedDrawableFactory uses it as the backend provider for animated
 * drawables.
 */
package com.brarofen.nirvana.fresco;

import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

class AnimatedDrawableBackendFactory implements com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider {
    final ImagePipelineFactory owner;
    final AnimatedDrawableUtil animatedBackend;

    AnimatedDrawableBackendFactory(ImagePipelineFactory _owner, AnimatedDrawableUtil _animatedBackend) {
        this.owner = _owner;
        this.animatedBackend = _animatedBackend;
    }

    @Override
    public AnimatedDrawableBackend get(AnimatedImageResult animatedImageResult, Rect bounds) {
        // Each call returns a new backend for the given result and bounds.
        return new AnimatedDrawableBackendImpl(animatedBackend, animatedImageResult, bounds);
    }
}
