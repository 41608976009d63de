package com.brarofen.nirvana.fresco;

import android.app.ActivityManager;

import com.facebook.common.c.i;
import com.facebook.imagepipeline.animated.base.g;
import com.facebook.imagepipeline.animated.base.j;
import com.facebook.imagepipeline.animated.impl.h;

/**
 * Holds the shared pool, activity manager, backend and memory tracker, and hands them to each new
 * instance made for an animated image and its options.
 */
class AnimatedBackendCreator implements h {
    final ImagePipelineFactory owner;
    final i pool;
    final ActivityManager activityManager;
    final com.facebook.imagepipeline.animated.b.a animatedBackendRef;
    final com.facebook.common.i.b memoryTracker;

    /**
     * The owner is stored but not read by this class.
     */
    AnimatedBackendCreator(ImagePipelineFactory _owner, i _pool, ActivityManager _activityManager, com.facebook.imagepipeline.animated.b.a _animatedBackend, com.facebook.common.i.b _memoryTracker) {

        this.owner = _owner;
        this.pool = _pool;
        this.activityManager = _activityManager;
        this.animatedBackendRef = _animatedBackend;
        this.memoryTracker = _memoryTracker;
    }

    @Override
    public com.facebook.imagepipeline.animated.impl.c a(g animatedImage, j options) {
        return new com.facebook.imagepipeline.animated.impl.c(
                this.pool,
                this.activityManager,
                this.animatedBackendRef,
                this.memoryTracker,
                animatedImage,
                options);
    }
}
