package com.brarofen.image.cache;

import android.graphics.Bitmap;

import com.android.volley.toolbox.o;

public final class LruBitmapCache implements o, BitmapCallback {

  private android.support.v4.e.f<String, CacheEntry> cache;

  /**
   * A hit refreshes lastAccess; a miss returns null and leaves the cache unchanged.
   */
  public Bitmap lookup(String key) {
    CacheEntry entry = cache.get(key);
    if (entry != null) {
      entry.lastAccess = System.currentTimeMillis();
    }
    return entry != null ? entry.bitmap : null;
  }

  /**
   * Each store replaces any earlier entry for the key with a fresh timestamp.
   */
  @Override public void store(String key, Bitmap bitmap) {
    CacheEntry entry = new CacheEntry();
    entry.bitmap = bitmap;
    entry.lastAccess = System.currentTimeMillis();
    cache.put(key, entry);
  }

  @Override public Bitmap a(String url) {
    return lookup(url);
  }

  @Override public void a(String url, Bitmap bitmap) {
    store(url, bitmap);
  }
}
