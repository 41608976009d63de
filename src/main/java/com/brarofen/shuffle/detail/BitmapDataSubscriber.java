package com.brarofen.shuffle.detail;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Converts a pipeline result into a single Bitmap for a BitmapCallback, optionally on a handler's
 * thread. The callback field stays package-visible so the posted tasks can reach it.
 */
class BitmapDataSubscriber extends com.facebook.datasource.c<com.facebook.common.references.a<com.facebook.imagepipeline.d.c>> {
    BitmapCallback callback;
    private boolean copy;
    private Handler handler;

    public BitmapDataSubscriber(boolean copy, BitmapCallback callback, Handler handler) {
        this.copy = copy;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    protected void e(com.facebook.datasource.d<com.facebook.common.references.a<com.facebook.imagepipeline.d.c>> dataSource) {
        // A null callback drops the result. A null image reference also ends here without calling
        // either callback method.
        if (callback == null || dataSource == null) return;
        com.facebook.common.references.a<com.facebook.imagepipeline.d.c> imageRef = dataSource.d();
        if (imageRef != null) {
            com.facebook.imagepipeline.d.c image = imageRef.a();
            if (image instanceof com.facebook.imagepipeline.d.b) {
                Bitmap bitmap = ((com.facebook.imagepipeline.d.b) image).f();

                if (bitmap != null) {
                    // The copy is immutable and independent of the cached bitmap, so it survives
                    // after the pipeline releases the reference.
                    deliverBitmap(copy ? bitmap.copy(bitmap.getConfig(), false) : bitmap);
                } else {
                    deliverError(new Exception("bitmap is null"));
                }
            } else if (image instanceof com.facebook.imagepipeline.d.a) {
                // For an animated image, only the first frame is rendered. It goes into a new
                // ARGB_8888 bitmap sized to the animation.
                com.facebook.imagepipeline.animated.base.l frames = ((com.facebook.imagepipeline.d.a) image).g();
                if (frames != null && frames.c() > 0) {
                    com.facebook.imagepipeline.animated.base.m firstFrame = frames.a(0);

                    Bitmap firstBitmap = Bitmap.createBitmap(frames.a(), frames.b(), Bitmap.Config.ARGB_8888);
                    firstFrame.a(frames.a(), frames.b(), firstBitmap);
                    deliverBitmap(firstBitmap);

                } else {
                    deliverError(new Exception("bitmap is null"));
                }
            } else {
                // Any image that is neither static nor animated is reported as an error.
                deliverError(new Exception("bitmap format illegal"));
            }
        }
    }


    @Override
    protected void f(com.facebook.datasource.d<com.facebook.common.references.a<com.facebook.imagepipeline.d.c>> dataSource) {
        if (callback != null) {
            // Forwards the pipeline's own failure cause.
            deliverError(dataSource.f());
        }
    }

    private void deliverBitmap(Bitmap bitmap) {
        if (handler == null) {
            callback.onSuccess(bitmap);
        } else {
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
