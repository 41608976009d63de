/*
 * Posted by ShareImageCallback after a successful load; it hands the bitmap, with the path and
 * platform the callback captured, to onShareImageReady on the handler's thread.
 */
package com.brarofen.shuffle.share;

import android.graphics.Bitmap;

class ShareImageReadyTask implements Runnable {

  final ShareImageCallback callback;
  final Bitmap bitmap;

  ShareImageReadyTask(ShareImageCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    callback.activity.onShareImageReady(callback.imagePath, bitmap, callback.platform);
  }

}
