/*
 * Runnable posted to a Handler that hands a bitmap to the subscriber's callback, read at run time.
 */
package com.brarofen.shuffle.detail;

import android.graphics.Bitmap;

class BitmapDeliverTask implements Runnable {
    final BitmapDataSubscriber subscriber;
    final Bitmap bitmap;

    BitmapDeliverTask(BitmapDataSubscriber subscriber, Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        subscriber.callback.onSuccess(bitmap);
    }
}
