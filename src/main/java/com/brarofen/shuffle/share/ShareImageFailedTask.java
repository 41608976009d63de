/*
 * Posted when an image load fails; it calls onShareImageReady with a null bitmap, so the share
 * continues down the same path as a successful load, just without a picture.
 */
package com.brarofen.shuffle.share;

class ShareImageFailedTask implements Runnable {

  final ShareImageCallback callback;

  ShareImageFailedTask(ShareImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.activity.onShareImageReady(callback.imagePath, null, callback.platform);
  }

}
