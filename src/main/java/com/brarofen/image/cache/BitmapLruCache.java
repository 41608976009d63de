/*
 * Weighs each entry by its bitmap's byte size, so maxSize counts bytes: for example, 400 bytes per
 * row × 50 rows = 20000.
 */
package com.brarofen.image.cache;

class BitmapLruCache extends android.support.v4.util.LruCache<String, CacheEntry> {

  protected BitmapLruCache(int maxSize) {
    super(maxSize);
  }

  @Override protected int sizeOf(String key, CacheEntry value) {
    return entrySize(key, value);
  }

  protected int entrySize(String key, CacheEntry value) {
    return value.bitmap.getRowBytes() * value.bitmap.getHeight();
  }
}
