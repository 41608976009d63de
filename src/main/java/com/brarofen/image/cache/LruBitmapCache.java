/*
 * Keeps bitmaps in memory under url keys, acting as the cache for Volley's ImageLoader and as a
 * BitmapCallback; both interfaces lead to the same lookup and store.
 */
package com.brarofen.image.cache;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public final class LruBitmapCache implements ImageLoader.ImageCache, BitmapCallback {

  private android.support.v4.util.LruCache<String, CacheEntry> cache;

  /**
   * Holds bitmaps up to maxSize bytes in all, dropping the least recently used beyond that.
   */
  public LruBitmapCache(int maxSize) {
    cache = new BitmapLruCache(maxSize);
  }

  public Bitmap lookup(String key) {
    // LruCache.get also marks the entry as most recently used; a miss gives null.
    CacheEntry entry = cache.get(key);
    if (entry != null) {
      entry.lastAccess = System.currentTimeMillis();
    }
    return entry != null ? entry.bitmap : null;
  }

  @Override public void store(String key, Bitmap bitmap) {
    CacheEntry entry = new CacheEntry();
    entry.bitmap = bitmap;
    entry.lastAccess = System.currentTimeMillis();
    // Putting an existing key replaces the old entry, and entries beyond maxSize bytes are
    // evicted.
    cache.put(key, entry);
  }

  @Override public Bitmap getBitmap(String url) {
    return lookup(url);
  }

  @Override public void putBitmap(String url, Bitmap bitmap) {
    store(url, bitmap);
  }
}
