package com.brarofen.nirvana.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.cache.disk.n;
import com.facebook.common.d.k;
import com.facebook.imagepipeline.a.aa;
import com.facebook.imagepipeline.a.g;
import com.facebook.imagepipeline.a.m;
import com.facebook.imagepipeline.a.u;
import com.facebook.imagepipeline.a.w;
import com.facebook.imagepipeline.b.h;
import com.facebook.imagepipeline.b.o;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.x;
import com.brarofen.image.ImageUrlUtils;

/**
 * Provides the image pipeline components: the memory caches, the disk caches, the decoder
 * and the animated image support.
 */
public class ImagePipelineFactory extends h {

    /**
     * Replaced on every setInstance call; components built by the old instance are not carried
     * over.
     */
    private static ImagePipelineFactory instance = null;
    private final com.facebook.imagepipeline.b.d config;

    private aa<com.facebook.cache.common.a, com.facebook.imagepipeline.d.c> bitmapMemoryCacheSupplier;
    private m<com.facebook.cache.common.a, com.facebook.imagepipeline.d.c> bitmapMemoryCache;
    private aa<com.facebook.cache.common.a, PooledByteBuffer> encodedMemoryCacheSupplier;
    private m<com.facebook.cache.common.a, PooledByteBuffer> encodedMemoryCache;
    private n mainDiskStorage;
    private n smallImageDiskStorage;
    private com.facebook.imagepipeline.b.c producerFactory;
    private com.facebook.imagepipeline.b.n producerSequenceFactory;
    private com.facebook.imagepipeline.decoder.a bitmapDecoder;
    private g decodedFrameCache;
    private g smallDiskCacheRef;
    private com.facebook.imagepipeline.bitmaps.g bitmapPool;
    private com.facebook.imagepipeline.animated.b.a animatedBackend;
    private com.facebook.imagepipeline.animated.a.c animatedFactory;
    private com.facebook.imagepipeline.animated.a.a animatedDrawableFactory;
    private o pipelineFactoryHolder;

    public static ImagePipelineFactory getInstance() {
        // Fails with the given message when initialize or setInstance has not run yet.
        return k.a(instance, "ImagePipelineFactory was not initialized!");
    }

    /**
     * Initializes an instance of {@link ImagePipelineFactory} with the default {@link
     * com.facebook.imagepipeline.b.d}.
     *
     * @param context context
     */
    public static void initialize(Context context) {
        ImagePipelineFactory.setInstance(com.facebook.imagepipeline.b.d.a(context).a());
    }

    /**
     * Sets an instance of {@link ImagePipelineFactory} built from the given configuration.
     *
     * @param config
     */
    public static void setInstance(com.facebook.imagepipeline.b.d config) {
        instance = new ImagePipelineFactory(config);
    }

    /**
     * Every getter below builds its component lazily on first use and then keeps it. There is no
     * locking, so calls from several threads at once may build a component twice.
     */
    public ImagePipelineFactory(com.facebook.imagepipeline.b.d config) {
        super(config);
        this.config = k.a(config);
    }

    private com.facebook.imagepipeline.animated.b.a getAnimatedBackend() {
        if (this.animatedBackend == null) {
            animatedBackend = new com.facebook.imagepipeline.animated.b.a();
        }
        return animatedBackend;
    }

    public static com.facebook.imagepipeline.animated.a.c createAnimatedFactory(
            final com.facebook.imagepipeline.animated.b.a animatedBackend,
            final com.facebook.imagepipeline.bitmaps.g bitmapPool) {
            return new com.facebook.imagepipeline.animated.a.c(new AnimatedDrawableBackendProvider(animatedBackend), bitmapPool);
    }

    private com.facebook.imagepipeline.animated.a.c getAnimatedDrawableFactory() {
        if (this.animatedFactory == null) {
            // A factory supplied in the config wins; otherwise one is built from the shared
            // animated backend and bitmap pool.
            if (config.a() != null) {
                animatedFactory = config.a();
            } else {
                animatedFactory = createAnimatedFactory(
                        getAnimatedBackend(),
                        getBitmapPool());
            }
        }
        return animatedFactory;
    }

    @Override
    public m<com.facebook.cache.common.a, com.facebook.imagepipeline.d.c> a() {
        if (this.bitmapMemoryCache == null) {
            bitmapMemoryCache = com.facebook.imagepipeline.a.a.a(
                    config.b(),
                    config.k());
        }
        return bitmapMemoryCache;
    }

    @Override
    public aa<com.facebook.cache.common.a, com.facebook.imagepipeline.d.c> b() {
        if (this.bitmapMemoryCacheSupplier == null) {
            // Wraps the bitmap memory cache from a(), so that cache is created first.
            bitmapMemoryCacheSupplier = com.facebook.imagepipeline.a.c.a(
                    a(),
                    config.g());
        }
        return bitmapMemoryCacheSupplier;
    }

    @Override
    public m<com.facebook.cache.common.a, PooledByteBuffer> c() {
        if (this.encodedMemoryCache == null) {
            encodedMemoryCache = u.a(
                    config.e(),
                    config.k());
        }
        return encodedMemoryCache;
    }

    @Override
    public aa<com.facebook.cache.common.a, PooledByteBuffer> d() {
        if (this.encodedMemoryCacheSupplier == null) {
            // Wraps the encoded memory cache from c(), so that cache is created first.
            encodedMemoryCacheSupplier = w.a(
                    c(),
                    config.g());
        }
        return encodedMemoryCacheSupplier;
    }

    private com.facebook.imagepipeline.decoder.a getBitmapDecoder() {
        if (this.bitmapDecoder == null) {
            // A decoder from the config wins over the default one built from the animated factory
            // and bitmap pool.
            if (config.h() != null) {
                bitmapDecoder = config.h();
            } else {
                bitmapDecoder = new com.facebook.imagepipeline.decoder.a(
                        getAnimatedDrawableFactory(),
                        getBitmapPool());
            }
        }
        return bitmapDecoder;
    }

    private g createProducerSequence() {
        // Built over the main disk storage e(); getSmallImageDiskStorageRef builds the same thing
        // over the small-image storage g().
        if (this.decodedFrameCache == null) {
            decodedFrameCache = new g(
                    e(),
                    config.n().e(),
                    config.n().f(),
                    config.f().a(),
                    config.f().b(),
                    config.g());
        }
        return decodedFrameCache;
    }

    @Override
    public n e() {
        if (this.mainDiskStorage == null) {
            mainDiskStorage = com.facebook.cache.disk.k.a(
                    config.j());
        }
        return mainDiskStorage;
    }

    @Override
    public com.facebook.imagepipeline.b.c f() {
        if (this.producerFactory == null) {
            // Building this pulls in the whole chain: producer sequence factory, memory caches and
            // both disk storages.
            producerFactory = new com.facebook.imagepipeline.b.c(
                    getProducerSequenceFactory(),
                    config.p(),
                    config.i(),
                    b(),
                    d(),
                    e(),
                    g(),
                    config.c());
        }
        return producerFactory;
    }

    public static com.facebook.imagepipeline.bitmaps.g createBitmapPool(final x config) {
        // Picks pool variants by API level: one only below 11, one only from 21 up; the middle
        // pool is always made. Absent variants are passed as null.
        final com.facebook.imagepipeline.bitmaps.e legacyBitmapPool = Build.VERSION.SDK_INT < 11 ? new com.facebook.imagepipeline.bitmaps.e() : null;
        final com.facebook.imagepipeline.bitmaps.b pool = new com.facebook.imagepipeline.bitmaps.b(new com.facebook.imagepipeline.bitmaps.d(config.e()), config.b());
        final com.facebook.imagepipeline.bitmaps.a artPool = Build.VERSION.SDK_INT >= 21 ? new com.facebook.imagepipeline.bitmaps.a(config.a(), config.c()) : null;
        return new com.facebook.imagepipeline.bitmaps.g(legacyBitmapPool, pool, artPool);
    }


    private com.facebook.imagepipeline.bitmaps.g getBitmapPool() {
        if (bitmapPool == null) {
            bitmapPool = createBitmapPool(config.n());
        }
        return bitmapPool;
    }

    private com.facebook.imagepipeline.b.n createProducerFactory() {
        if (this.producerSequenceFactory == null) {
            // Both disk cache wrappers are created here, the main one through
            // createProducerSequence and the small-image one.
            producerSequenceFactory = new com.facebook.imagepipeline.b.n(
                    config.d(),
                    config.n().g(),
                    getBitmapDecoder(),
                    config.o(),
                    config.m(),
                    config.q(),
                    config.f(),
                    config.n().e(),
                    b(),
                    d(),
                    createProducerSequence(),
                    getSmallImageDiskStorageRef(),
                    config.c(),
                    getBitmapPool());
        }
        return producerSequenceFactory;
    }

    private o getProducerSequenceFactory() {
        if (this.pipelineFactoryHolder == null) {
            pipelineFactoryHolder = new o(
                    createProducerFactory(),
                    config.l(),
                    config.q(),
                    config.m());
        }
        return pipelineFactoryHolder;
    }

    @Override
    public n g() {
        if (this.smallImageDiskStorage == null) {
            smallImageDiskStorage = com.facebook.cache.disk.k.a(config.r());
        }
        return smallImageDiskStorage;
    }

    private g getSmallImageDiskStorageRef() {
        if (this.smallDiskCacheRef == null) {
            smallDiskCacheRef = new g(
                    g(),
                    config.n().e(),
                    config.n().f(),
                    config.f().a(),
                    config.f().b(),
                    config.g());
        }
        return smallDiskCacheRef;
    }

    @Override
    public com.facebook.imagepipeline.animated.a.a h() {
        if (this.animatedDrawableFactory == null) {
            final com.facebook.imagepipeline.animated.b.a backend = getAnimatedBackend();
            final com.facebook.common.i.c memoryTracker = com.facebook.common.i.c.a();
            // This pool and the memory tracker are shared by every animated backend that
            // memoryCache creates.
            final com.facebook.common.c.e bitmapPool = new com.facebook.common.c.e(config.f().c());
            final ActivityManager activityManager = (ActivityManager) config.d().getSystemService("activity");
            final AnimatedBackendCreator memoryCache = new AnimatedBackendCreator(this, bitmapPool, activityManager, backend, memoryTracker);
            final com.facebook.imagepipeline.animated.impl.b backendProvider = new AnimatedDrawableBackendFactory(this, backend);
          // Shares the same animated backend instance as the animated factory from
          // getAnimatedDrawableFactory.
          animatedDrawableFactory = new com.facebook.imagepipeline.animated.a.a(backendProvider, memoryCache, backend, com.facebook.common.c.k.b(), this.config.d().getResources());
        }
        return animatedDrawableFactory;
    }

  public boolean hasSmallImageCache(String url) {
    // An empty URL reports false without touching the disk storage; otherwise the URL is first
    // reduced to its cache-key form.
    return TextUtils.isEmpty(url) ? false : g().b(createCacheKey(ImageUrlUtils.getCacheKeyUrl(url)));
    }

    public com.facebook.cache.common.a createCacheKey(String url) {
    // An empty URL maps to a key of the empty string rather than failing.
    return TextUtils.isEmpty(url) ? new com.facebook.cache.common.d("") : new com.facebook.cache.common.d(url);
    }
}
