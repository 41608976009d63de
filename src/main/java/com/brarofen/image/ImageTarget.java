package com.brarofen.image;

import android.graphics.Bitmap;

/**
 * Receives the result of one image load: the bitmap, or null when loading failed.
 */
public interface ImageTarget {

  /**
   * May be called off the main thread; ImageEngine says which loads do that.
   */
  void onBitmapLoaded(Bitmap bitmap);
}
