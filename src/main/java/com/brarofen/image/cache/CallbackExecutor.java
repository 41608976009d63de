/*
 * Runs bitmap-store callbacks on one shared static executor, so callers return without waiting for
 * the store to finish.
 */
package com.brarofen.image.cache;

import android.graphics.Bitmap;

import com.brarofen.base.concurrent.CachedThreadPoolExecutorWithCapacity;

import java.util.concurrent.Executor;

public final class CallbackExecutor {

  private static final Executor executor =
      new CachedThreadPoolExecutorWithCapacity(1, 60000L);

  public static void deliver(BitmapCallback callback, String url, Bitmap bitmap) {
    executor.execute(new CallbackRunnable(callback, url, bitmap));
  }
}
