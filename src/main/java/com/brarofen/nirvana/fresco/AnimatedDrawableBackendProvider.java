package com.brarofen.nirvana.fresco;

import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.g;
import com.facebook.imagepipeline.animated.base.n;

/**
 * Adapts the animated backend into the provider interface, making one backend object per image
 * result and bounds.
 */
final class AnimatedDrawableBackendProvider implements com.facebook.imagepipeline.animated.impl.b {
    final com.facebook.imagepipeline.animated.b.a animatedBackend;

    AnimatedDrawableBackendProvider(com.facebook.imagepipeline.animated.b.a animatedBackend) {
        this.animatedBackend = animatedBackend;
    }

    @Override
    public g a(n animatedImageResult, Rect bounds) {
        return new com.facebook.imagepipeline.animated.impl.a(animatedBackend, animatedImageResult, bounds);
    }
}
