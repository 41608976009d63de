/*
 * Receives a decoded bitmap to keep under a url key.
 */
package com.brarofen.image.cache;

import android.graphics.Bitmap;

public interface BitmapCallback {

  void store(String url, Bitmap bitmap);
}
