/*
 * Static helpers over the shared Fresco ImagePipeline for getting images by URL. fetchBitmap reads
 * synchronously from the memory bitmap cache only, prefetchImage warms the disk cache, and the
 * loadImage family decodes asynchronously and reports through a BitmapDataSubscriber. Every method
 * except prefetchImage first normalises the URL with ImageUrlHelper.fixUrl.
 */
package com.brarofen.shuffle.detail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brarofen.image.ImageUrlHelper;
import com.brarofen.nirvana.fresco.FrescoInitializer;

public class ImageLoader {
    public static Bitmap fetchBitmap(String url) {
        if (TextUtils.isEmpty(url)) return null;
        // Thumbnail status is checked on the raw URL, before fixUrl rewrites it.
        boolean isThumbnail = ImageUrlHelper.isThumbnailUrl(url);
        String fixedUrl = ImageUrlHelper.fixUrl(url);
        if (TextUtils.isEmpty(fixedUrl)) return null;
        ImagePipeline cache = FrescoInitializer.getImageCache();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fixedUrl));
        if (isThumbnail) {
            builder.setImageType(ImageRequest.ImageType.SMALL);
        }
        // Looks only in the in-memory bitmap cache; a miss gives a null result rather than
        // starting a fetch.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                cache.fetchImageFromBitmapCache(builder.build(), null);
        try {
            CloseableReference<CloseableImage> imageRef = dataSource.getResult();
            if (imageRef != null) {
                try {
                    CloseableImage image = imageRef.get();
                    if (image instanceof CloseableBitmap) {
                        // Only static bitmaps are returned; animated or other image kinds fall
                        // through to null.
                        return ((CloseableBitmap) image).getUnderlyingBitmap();
                    }
                } finally {
                    CloseableReference.closeSafely(imageRef);
                }
            }
            return null;
        } finally {
            // Runs after the inner reference is closed, releasing the data source itself on every
            // path.
            dataSource.close();
        }
    }

    public static void prefetchImage(String url) {
        ImagePipeline cache = FrescoInitializer.getImageCache();
        // Uses the URL exactly as given, with neither fixUrl nor the thumbnail image type.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        cache.prefetchToDiskCache(builder.build(), null);
    }

    public static void loadImage(String url, BitmapCallback callback) {
        // Copies by default and passes no Handler, so the callback runs on the subscriber's
        // executor thread.
        loadImageCopy(url, true, callback);
    }

    public static void loadImageCopy(String url, boolean copy, BitmapCallback callback) {
        loadImageOn(url, copy, callback, null);
    }

    public static void loadImageOn(String url, boolean copy, BitmapCallback callback, Handler handler) {
        String fixedUrl = ImageUrlHelper.fixUrl(url);
        // A URL that fixUrl turns into null ends the call silently; the callback is never invoked.
        if (fixedUrl == null) return;
        ImagePipeline cache = FrescoInitializer.getImageCache();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fixedUrl));
        // Subscriber callbacks run on AsyncTask's thread pool from Honeycomb on; below that,
        // SameThreadExecutor runs them on whichever thread notifies the data source.
        cache.fetchDecodedImage(builder.build(), null).subscribe(new BitmapDataSubscriber(copy, callback, handler),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                        AsyncTask.THREAD_POOL_EXECUTOR : new SameThreadExecutor());
    }
}
