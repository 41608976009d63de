/*
 * Checks that the bitmap cache limits itself by total bitmap bytes and evicts in
 * least-recently-used order.
 */
package com.brarofen.image.cache;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LruBitmapCacheTest {

  @Test
  public void evictsTheLeastRecentlyUsedBitmapOnceTheirBytesPassTheLimit() {
    // 10 x 10 ARGB_8888 bitmaps take 400 bytes each, so two fit and a third does not.
    LruBitmapCache cache = new LruBitmapCache(1000);
    cache.putBitmap("a", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    cache.putBitmap("b", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    // Reading "a" makes it the most recent entry, which leaves "b" as the least recently used.
    assertNotNull(cache.getBitmap("a"));

    // The total reaches 1200 bytes, over the 1000 limit, so "b" is evicted and 800 bytes remain.
    cache.putBitmap("c", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

    assertNull(cache.getBitmap("b"));
    assertNotNull(cache.getBitmap("a"));
    assertNotNull(cache.getBitmap("c"));
  }
}
