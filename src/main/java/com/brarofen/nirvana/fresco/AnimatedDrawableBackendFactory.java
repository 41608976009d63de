package com.brarofen.nirvana.fresco;

import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.g;
import com.facebook.imagepipeline.animated.base.n;

/**
 * Makes a backend object for an animated image result and bounds. Same as
 * AnimatedDrawableBackendProvider apart from also holding the owner, which is not read here.
 */
class AnimatedDrawableBackendFactory implements com.facebook.imagepipeline.animated.impl.b {
    final ImagePipelineFactory owner;
    final com.facebook.imagepipeline.animated.b.a animatedBackend;

    AnimatedDrawableBackendFactory(ImagePipelineFactory _owner, com.facebook.imagepipeline.animated.b.a _animatedBackend) {
        this.owner = _owner;
        this.animatedBackend = _animatedBackend;
    }

    @Override
    public g a(n animatedImageResult, Rect bounds) {
        return new com.facebook.imagepipeline.animated.impl.a(animatedBackend, animatedImageResult, bounds);
    }
}
