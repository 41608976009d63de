/*
 * Turns a Fresco decoded-image result into a single Bitmap and hands it to a BitmapCallback. A
 * static bitmap is passed on as is or copied. An animated image yields only its first frame,
 * rendered into a new ARGB_8888 bitmap. Results go straight to the callback on the delivering
 * thread, or are posted to a Handler as BitmapDeliverTask or ErrorDeliverTask when a Handler is
 * given.
 */
package com.brarofen.shuffle.detail;

import android.graphics.Bitmap;
import android.os.Handler;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableBitmap;

class BitmapDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    BitmapCallback callback;
    /**
     * When true, the bitmap is copied before delivery, so the callback does not receive the
     * pipeline's own bitmap, whose reference is closed in the finally block.
     */
    private boolean copy;
    /**
     * Optional; when null, callbacks run on whatever thread the data source notifies on.
     */
    private Handler handler;

    public BitmapDataSubscriber(boolean copy, BitmapCallback callback, Handler handler) {
        this.copy = copy;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // With no callback there is nobody to notify, so the result is never fetched or closed
        // here.
        if (callback == null || dataSource == null) return;
        CloseableReference<CloseableImage> imageRef = dataSource.getResult();
        // The reference obtained from getResult must be closed by this subscriber; the finally
        // block does that on every path, including when rendering a frame throws.
        if (imageRef != null) try {
            CloseableImage image = imageRef.get();
            if (image instanceof CloseableBitmap) {
                Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();

                if (bitmap != null) {
                    // The copy keeps the source bitmap's config and is immutable (the false
                    // argument).
                    deliverBitmap(copy ? bitmap.copy(bitmap.getConfig(), false) : bitmap);
                } else {
                    deliverError(new Exception("bitmap is null"));
                }
            } else if (image instanceof CloseableAnimatedImage) {
                AnimatedImage frames = ((CloseableAnimatedImage) image).getImage();
                if (frames != null && frames.getFrameCount() > 0) {
                    AnimatedImageFrame firstFrame = frames.getFrame(0);

                    // Only frame 0 is rendered; this bitmap is new and not tied to imageRef, so it
                    // is delivered without copying whatever the copy flag says.
                    Bitmap firstBitmap = Bitmap.createBitmap(frames.getWidth(), frames.getHeight(), Bitmap.Config.ARGB_8888);
                    firstFrame.renderFrame(frames.getWidth(), frames.getHeight(), firstBitmap);
                    deliverBitmap(firstBitmap);

                } else {
                    deliverError(new Exception("bitmap is null"));
                }
            } else {
                deliverError(new Exception("bitmap format illegal"));
            }
        } finally {
            CloseableReference.closeSafely(imageRef);
        }
    }


    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (callback != null) {
            // Fresco's failure cause is passed through unchanged.
            deliverError(dataSource.getFailureCause());
        }
    }

    private void deliverBitmap(Bitmap bitmap) {
        if (handler == null) {
            callback.onSuccess(bitmap);
        } else {
            // Posting defers the callback to the Handler's looper; the task reads the callback
            // field when it runs, not when it is posted.
            handler.post(new BitmapDeliverTask(BitmapDataSubscriber.this, bitmap));
        }
    }

    private void deliverError(Throwable error) {
        if (handler == null) {
            callback.onFailure(error);
        } else {
            handler.post(new ErrorDeliverTask(BitmapDataSubscriber.this, error));
        }
    }
}
