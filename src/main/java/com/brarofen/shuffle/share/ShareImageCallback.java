/*
 * Receives the ImageLoader result for one share and posts it to the activity's handler, so
 * onShareImageReady runs on the main thread with the path and platform captured when the load was
 * requested. Success carries the bitmap; failure drops the error and sends a null bitmap.
 */
package com.brarofen.shuffle.share;

import android.graphics.Bitmap;

import com.brarofen.api.proto.SharePlatformEnum.SharePlatform;
import com.brarofen.shuffle.detail.BitmapCallback;

class ShareImageCallback implements BitmapCallback {

  final ShareActivity activity;
  final String imagePath;
  final SharePlatform platform;

  ShareImageCallback(ShareActivity activity, String imagePath, SharePlatform platform) {
    this.activity = activity;
    this.imagePath = imagePath;
    this.platform = platform;
  }

  @Override
  public void onSuccess(Bitmap bitmap) {
    activity.handler.post(new ShareImageReadyTask(this, bitmap));
  }

  @Override
  public void onFailure(Throwable error) {
    activity.handler.post(new ShareImageFailedTask(this));
  }

}
