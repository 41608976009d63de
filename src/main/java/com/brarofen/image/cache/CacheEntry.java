/*
 * Holds a cached bitmap and when it was last stored or read, in milliseconds.
 */
package com.brarofen.image.cache;

import android.graphics.Bitmap;

class CacheEntry {
  long lastAccess;
  Bitmap bitmap;
}
