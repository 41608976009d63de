/*
 * Receives the result of loading the image to save. On success it starts a background task that
 * writes the bitmap; on failure it shows an error toast.
 */
package com.brarofen.shuffle.fragment;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.detail.BitmapCallback;

class ImageLoadCallback implements BitmapCallback {


  final ShareImageClickListener clickListener;


  ImageLoadCallback(ShareImageClickListener clickListener) {
    this.clickListener = clickListener;
  }


  @Override
  public void onSuccess(Bitmap bitmap) {
    // Both branches first check that the feed fragment is still attached, so a load that completes
    // after the user has left does nothing.
    if (clickListener.feedFragment.isAdded()) {
      new ShareBitmapTask(this, bitmap).execute(new Void[0]);
    }
  }

  @Override
  public void onFailure(Throwable e) {
    if (clickListener.feedFragment.isAdded()) {
      // The toast uses the application context rather than the fragment's activity.
      Toast.makeText(ShuffleApplication.getInstance(), R.string.share_image_error, Toast.LENGTH_SHORT)
          .show();
    }
  }
}
