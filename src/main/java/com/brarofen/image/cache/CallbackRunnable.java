/*
 * Carries one callback, key and bitmap over to the executor thread, where run passes the key and
 * bitmap to the callback's store.
 */
package com.brarofen.image.cache;

import android.graphics.Bitmap;

final class CallbackRunnable implements Runnable {

  final BitmapCallback callback;
  final String key;
  final Bitmap bitmap;

  CallbackRunnable(BitmapCallback callback, String key, Bitmap bitmap) {
    this.callback = callback;
    this.key = key;
    this.bitmap = bitmap;
  }

  @Override public void run() {
    callback.store(key, bitmap);
  }
}
