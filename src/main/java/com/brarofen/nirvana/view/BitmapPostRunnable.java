/*
 * Runs on the handler's thread. It puts the copied bitmap into the fetch callback's view, then
 * reports the original bitmap's width and height to the listener as an ImageSize.
 */
package com.brarofen.nirvana.view;

import android.graphics.Bitmap;

class BitmapPostRunnable implements Runnable {
  final BitmapFetchCallback owner;
  final Bitmap scaledBitmap;
  final Bitmap originalBitmap;

  BitmapPostRunnable(BitmapFetchCallback owner, Bitmap scaledBitmap, Bitmap originalBitmap) {
    this.owner = owner;
    this.scaledBitmap = scaledBitmap;
    this.originalBitmap = originalBitmap;
  }

  @Override
  public void run() {
    owner.view.setImageBitmap(scaledBitmap);
    if (owner.callback != null) {
      // The size comes from the original bitmap, not from the displayed copy.
      owner.callback.onImageLoaded(owner.view, null,
          new ImageSize(originalBitmap.getWidth(), originalBitmap.getHeight()));
    }
  }
}
