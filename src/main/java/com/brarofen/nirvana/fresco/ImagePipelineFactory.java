/*
 * Holds one process-wide pipeline factory and builds each image pipeline component lazily from an
 * ImagePipelineConfig, keeping it in a field so later calls return the same object.
 * getImagePipeline is the top of the graph: it pulls the producer sequence factory, which pulls
 * the producer factory, which in turn pulls the decoder, memory caches, buffered disk caches and
 * bitmap factory, each created on first request. Animated images go through a single
 * AnimatedDrawableUtil that both the animated image factory and the animated drawable factory use.
 */
package com.brarofen.nirvana.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.DiskCacheFactory;
import com.facebook.cache.disk.DiskStorageCache;
import com.facebook.common.executors.DefaultSerialExecutorService;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.animated.factory.AnimatedDrawableFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;
import com.facebook.imagepipeline.bitmaps.ArtBitmapFactory;
import com.facebook.imagepipeline.bitmaps.DalvikBitmapFactory;
import com.facebook.imagepipeline.bitmaps.EmptyJpegGenerator;
import com.facebook.imagepipeline.bitmaps.GingerbreadBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.BitmapCountingMemoryCacheFactory;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.EncodedCountingMemoryCacheFactory;
import com.facebook.imagepipeline.cache.EncodedMemoryCacheFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.HeapPoolFactory;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.brarofen.image.ImageUrlUtils;

/**
 * Provides the image pipeline components: the memory caches, the disk caches, the decoder
 * and the animated image support.
 */
public class ImagePipelineFactory extends com.facebook.imagepipeline.core.ImagePipelineFactory {

    /**
     * Set by setInstance, which replaces any earlier instance. getInstance fails with the given
     * message while this is null.
     */
    private static ImagePipelineFactory instance = null;
    /**
     * Checked non-null in the constructor; the lazy getters read their settings from it.
     */
    private final ImagePipelineConfig config;

    /**
     * Stats-tracking bitmap cache that getBitmapMemoryCache builds over bitmapMemoryCache and
     * returns.
     */
    private MemoryCache<CacheKey, CloseableImage> bitmapMemoryCacheSupplier;
    private CountingMemoryCache<CacheKey, CloseableImage> bitmapMemoryCache;
    /**
     * Stats-tracking encoded cache that getEncodedMemoryCache builds over encodedMemoryCache and
     * returns.
     */
    private MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCacheSupplier;
    private CountingMemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache;
    private DiskStorageCache mainDiskStorage;
    private DiskStorageCache smallImageDiskStorage;
    /**
     * The ImagePipeline that getImagePipeline builds and returns.
     */
    private ImagePipeline producerFactory;
    /**
     * The ProducerFactory held by createProducerFactory.
     */
    private ProducerFactory producerSequenceFactory;
    private ImageDecoder bitmapDecoder;
    /**
     * Buffered cache over the main disk storage, held by createProducerSequence.
     */
    private BufferedDiskCache decodedFrameCache;
    private BufferedDiskCache smallDiskCacheRef;
    /**
     * Bitmap factory from createBitmapPool, held by getBitmapPool.
     */
    private PlatformBitmapFactory bitmapPool;
    private AnimatedDrawableUtil animatedBackend;
    private AnimatedImageFactory animatedFactory;
    private AnimatedDrawableFactory animatedDrawableFactory;
    /**
     * The ProducerSequenceFactory held by getProducerSequenceFactory.
     */
    private ProducerSequenceFactory pipelineFactoryHolder;

    public static ImagePipelineFactory getInstance() {
        return Preconditions.checkNotNull(instance, "ImagePipelineFactory was not initialized!");
    }

    /**
     * Initializes an instance of {@link ImagePipelineFactory} with the default {@link
     * ImagePipelineConfig}.
     *
     * @param context context
     */
    public static void initialize(Context context) {
        // Uses a heap-based pool factory in place of the builder's default pool factory; every
        // other setting keeps the builder default.
        ImagePipelineFactory.setInstance(ImagePipelineConfig.newBuilder(context)
                .setPoolFactory(new HeapPoolFactory()).build());
    }

    /**
     * Sets an instance of {@link ImagePipelineFactory} built from the given configuration.
     *
     * @param config
     */
    public static void setInstance(ImagePipelineConfig config) {
        // Only the static reference changes. Objects built by an earlier instance stay with it,
        // and callers that already hold it keep using it.
        instance = new ImagePipelineFactory(config);
    }

    public ImagePipelineFactory(ImagePipelineConfig config) {
        super(config);
        this.config = Preconditions.checkNotNull(config);
    }

    private AnimatedDrawableUtil getAnimatedBackend() {
        // One AnimatedDrawableUtil per factory; getAnimatedImageFactory and
        // getAnimatedDrawableFactory both take it from here.
        if (this.animatedBackend == null) {
            animatedBackend = new AnimatedDrawableUtil();
        }
        return animatedBackend;
    }

    public static AnimatedImageFactory createAnimatedFactory(
            final AnimatedDrawableUtil animatedBackend,
            final PlatformBitmapFactory bitmapPool) {
            // Builds a new AnimatedImageFactory on every call; getAnimatedImageFactory is what
            // caches the result.
            return new AnimatedImageFactory(new com.brarofen.nirvana.fresco.AnimatedDrawableBackendProvider(animatedBackend), bitmapPool);
    }

    private AnimatedImageFactory getAnimatedImageFactory() {
        if (this.animatedFactory == null) {
            // A factory supplied in the config wins. Only otherwise is one built, which also
            // forces getBitmapPool.
            if (config.getAnimatedImageFactory() != null) {
                animatedFactory = config.getAnimatedImageFactory();
            } else {
                animatedFactory = createAnimatedFactory(
                        getAnimatedBackend(),
                        getBitmapPool());
            }
        }
        return animatedFactory;
    }

    @Override
    public CountingMemoryCache<CacheKey, CloseableImage> getBitmapCountingMemoryCache() {
        if (this.bitmapMemoryCache == null) {
            // Sized by the config's bitmap cache params supplier and registered with its
            // memory-trimmable registry, so the cache can shrink under memory pressure.
            bitmapMemoryCache = BitmapCountingMemoryCacheFactory.get(
                    config.getBitmapMemoryCacheParamsSupplier(),
                    config.getMemoryTrimmableRegistry());
        }
        return bitmapMemoryCache;
    }

    @Override
    public MemoryCache<CacheKey, CloseableImage> getBitmapMemoryCache() {
        if (this.bitmapMemoryCacheSupplier == null) {
            // Wraps the bitmap memory cache from getBitmapCountingMemoryCache(), so that cache is
            // created first.
            bitmapMemoryCacheSupplier = BitmapMemoryCacheFactory.get(
                    getBitmapCountingMemoryCache(),
                    config.getImageCacheStatsTracker());
        }
        return bitmapMemoryCacheSupplier;
    }

    @Override
    public CountingMemoryCache<CacheKey, PooledByteBuffer> getEncodedCountingMemoryCache() {
        if (this.encodedMemoryCache == null) {
            // Same pattern as the bitmap cache, using the encoded cache params instead.
            encodedMemoryCache = EncodedCountingMemoryCacheFactory.get(
                    config.getEncodedMemoryCacheParamsSupplier(),
                    config.getMemoryTrimmableRegistry());
        }
        return encodedMemoryCache;
    }

    @Override
    public MemoryCache<CacheKey, PooledByteBuffer> getEncodedMemoryCache() {
        if (this.encodedMemoryCacheSupplier == null) {
            // Wraps the encoded memory cache from getEncodedCountingMemoryCache(), so that cache is
            // created first.
            encodedMemoryCacheSupplier = EncodedMemoryCacheFactory.get(
                    getEncodedCountingMemoryCache(),
                    config.getImageCacheStatsTracker());
        }
        return encodedMemoryCacheSupplier;
    }

    private ImageDecoder getBitmapDecoder() {
        if (this.bitmapDecoder == null) {
            // A decoder in the config takes precedence. Otherwise the default decoder needs both
            // the animated image factory and the bitmap factory, which are built on demand here.
            if (config.getImageDecoder() != null) {
                bitmapDecoder = config.getImageDecoder();
            } else {
                bitmapDecoder = new ImageDecoder(
                        getAnimatedImageFactory(),
                        getBitmapPool());
            }
        }
        return bitmapDecoder;
    }

    private BufferedDiskCache createProducerSequence() {
        // Built over the main disk storage getMainDiskStorageCache(); getSmallImageDiskStorageRef
        // builds the same thing over the small-image storage getSmallImageDiskStorageCache().
        if (this.decodedFrameCache == null) {
            // Reads and writes run on the config's local-storage executors, and bytes pass through
            // the pool factory's buffer factory and streams.
            decodedFrameCache = new BufferedDiskCache(
                    getMainDiskStorageCache(),
                    config.getPoolFactory().getPooledByteBufferFactory(),
                    config.getPoolFactory().getPooledByteStreams(),
                    config.getExecutorSupplier().forLocalStorageRead(),
                    config.getExecutorSupplier().forLocalStorageWrite(),
                    config.getImageCacheStatsTracker());
        }
        return decodedFrameCache;
    }

    @Override
    public DiskStorageCache getMainDiskStorageCache() {
        if (this.mainDiskStorage == null) {
            // Created from the main disk cache config on first use; createProducerSequence and
            // getImagePipeline share this one instance.
            mainDiskStorage = DiskCacheFactory.newDiskStorageCache(
                    config.getMainDiskCacheConfig());
        }
        return mainDiskStorage;
    }

    @Override
    public ImagePipeline getImagePipeline() {
        if (this.producerFactory == null) {
            // The first call here builds the whole chain: producer sequence factory, producer
            // factory, decoder, memory caches and disk storages all come into being if not yet
            // made.
            producerFactory = new ImagePipeline(
                    getProducerSequenceFactory(),
                    config.getRequestListeners(),
                    config.getIsPrefetchEnabledSupplier(),
                    getBitmapMemoryCache(),
                    getEncodedMemoryCache(),
                    getMainDiskStorageCache(),
                    getSmallImageDiskStorageCache(),
                    config.getCacheKeyFactory());
        }
        return producerFactory;
    }

    public static PlatformBitmapFactory createBitmapPool(final PoolFactory config) {
        // Picks bitmap factories by SDK level: a Gingerbread factory below 11, an Art factory at
        // 21 and up, and the Dalvik one in every case. For example, on SDK 19 the legacy and Art
        // arguments are passed as null and only the Dalvik factory is real.
        final GingerbreadBitmapFactory legacyBitmapPool = Build.VERSION.SDK_INT < 11 ? new GingerbreadBitmapFactory() : null;
        final DalvikBitmapFactory pool = new DalvikBitmapFactory(new EmptyJpegGenerator(config.getPooledByteBufferFactory()), config.getFlexByteArrayPool());
        final ArtBitmapFactory artPool = Build.VERSION.SDK_INT >= 21 ? new ArtBitmapFactory(config.getBitmapPool(), config.getFlexByteArrayPoolMaxNumThreads()) : null;
        return new PlatformBitmapFactory(legacyBitmapPool, pool, artPool);
    }


    private PlatformBitmapFactory getBitmapPool() {
        if (bitmapPool == null) {
            // Built from the config's pool factory, which initialize sets to a HeapPoolFactory.
            bitmapPool = createBitmapPool(config.getPoolFactory());
        }
        return bitmapPool;
    }

    private ProducerFactory createProducerFactory() {
        if (this.producerSequenceFactory == null) {
            // The small byte array pool, pooled buffer factory and bitmap factory all come from
            // the same pool factory config. The two BufferedDiskCaches give the producers access
            // to the main and small-image disks.
            producerSequenceFactory = new ProducerFactory(
                    config.getContext(),
                    config.getPoolFactory().getSmallByteArrayPool(),
                    getBitmapDecoder(),
                    config.getProgressiveJpegConfig(),
                    config.isDownsampleEnabled(),
                    config.isResizeAndRotateEnabledForNetwork(),
                    config.getExecutorSupplier(),
                    config.getPoolFactory().getPooledByteBufferFactory(),
                    getBitmapMemoryCache(),
                    getEncodedMemoryCache(),
                    createProducerSequence(),
                    getSmallImageDiskStorageRef(),
                    config.getCacheKeyFactory(),
                    getBitmapPool());
        }
        return producerSequenceFactory;
    }

    private ProducerSequenceFactory getProducerSequenceFactory() {
        if (this.pipelineFactoryHolder == null) {
            // The network fetcher and the resize/rotate and downsample flags come from config; the
            // same two flags also go to the producer factory.
            pipelineFactoryHolder = new ProducerSequenceFactory(
                    createProducerFactory(),
                    config.getNetworkFetcher(),
                    config.isResizeAndRotateEnabledForNetwork(),
                    config.isDownsampleEnabled());
        }
        return pipelineFactoryHolder;
    }

    @Override
    public DiskStorageCache getSmallImageDiskStorageCache() {
        if (this.smallImageDiskStorage == null) {
            // Separate storage built from the small-image disk cache config; hasSmallImageCache
            // probes it directly.
            smallImageDiskStorage = DiskCacheFactory.newDiskStorageCache(config.getSmallImageDiskCacheConfig());
        }
        return smallImageDiskStorage;
    }

    private BufferedDiskCache getSmallImageDiskStorageRef() {
        if (this.smallDiskCacheRef == null) {
            // Uses the same executors and byte buffers as the main buffered cache; only the
            // storage differs.
            smallDiskCacheRef = new BufferedDiskCache(
                    getSmallImageDiskStorageCache(),
                    config.getPoolFactory().getPooledByteBufferFactory(),
                    config.getPoolFactory().getPooledByteStreams(),
                    config.getExecutorSupplier().forLocalStorageRead(),
                    config.getExecutorSupplier().forLocalStorageWrite(),
                    config.getImageCacheStatsTracker());
        }
        return smallDiskCacheRef;
    }

    @Override
    public AnimatedDrawableFactory getAnimatedDrawableFactory() {
        if (this.animatedDrawableFactory == null) {
            final AnimatedDrawableUtil backend = getAnimatedBackend();
            // The realtime-since-boot clock serves as the monotonic time source handed to each
            // caching backend.
            final MonotonicClock memoryTracker = RealtimeSinceBootClock.get();
            // Wraps the config's decode executor in a serial executor, so the caching backends run
            // their work one task at a time.
            final DefaultSerialExecutorService bitmapPool = new DefaultSerialExecutorService(config.getExecutorSupplier().forDecode());
            // Fetches the ActivityManager system service through the config's context.
            final ActivityManager activityManager = (ActivityManager) config.getContext().getSystemService("activity");
            final AnimatedBackendCreator memoryCache = new AnimatedBackendCreator(this, bitmapPool, activityManager, backend, memoryTracker);
            final AnimatedDrawableBackendProvider backendProvider = new AnimatedDrawableBackendFactory(this, backend);
          // Shares the same animated backend instance as the animated factory from
          // getAnimatedImageFactory.
          animatedDrawableFactory = new AnimatedDrawableFactory(backendProvider, memoryCache, backend, UiThreadImmediateExecutorService.getInstance(), this.config.getContext().getResources());
        }
        return animatedDrawableFactory;
    }

  public boolean hasSmallImageCache(String url) {
    // A null or empty url answers false without touching disk. Otherwise the url is first passed
    // through ImageUrlUtils.getCacheKeyUrl, and that result is wrapped as a SimpleCacheKey before
    // the probe.
    return TextUtils.isEmpty(url) ? false : getSmallImageDiskStorageCache().probe(createCacheKey(ImageUrlUtils.getCacheKeyUrl(url)));
    }

    public CacheKey createCacheKey(String url) {
    // Null and empty urls both map to the same key.
    return TextUtils.isEmpty(url) ? new SimpleCacheKey("") : new SimpleCacheKey(url);
    }
}
