/*
 * Builds a caching backend for each animated image from the serial executor, activity manager,
 * animated drawable util and monotonic clock it was given, plus the image backend and options.
 * ImagePipelineFactory.getAnimatedDrawableFactory creates one and hands it to
 * AnimatedDrawableFactory.
 */
package com.brarofen.nirvana.fresco;

import android.app.ActivityManager;

import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableOptions;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableCachingBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableCachingBackendImplProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

class AnimatedBackendCreator implements AnimatedDrawableCachingBackendImplProvider {
    final ImagePipelineFactory owner;
    final SerialExecutorService pool;
    final ActivityManager activityManager;
    final AnimatedDrawableUtil animatedBackendRef;
    /**
     * Time source stored under this name; getAnimatedDrawableFactory supplies
     * RealtimeSinceBootClock.
     */
    final MonotonicClock memoryTracker;

    AnimatedBackendCreator(ImagePipelineFactory _owner, SerialExecutorService _pool, ActivityManager _activityManager, AnimatedDrawableUtil _animatedBackend, MonotonicClock _memoryTracker) {

        this.owner = _owner;
        this.pool = _pool;
        this.activityManager = _activityManager;
        this.animatedBackendRef = _animatedBackend;
        this.memoryTracker = _memoryTracker;
    }

    @Override
    public AnimatedDrawableCachingBackendImpl get(AnimatedDrawableBackend animatedImage, AnimatedDrawableOptions options) {
        // Each call makes a new caching backend, so two animated images drawn at once do not share
        // frame caches.
        return new AnimatedDrawableCachingBackendImpl(
                this.pool,
                this.activityManager,
                this.animatedBackendRef,
                this.memoryTracker,
                animatedImage,
                options);
    }
}
