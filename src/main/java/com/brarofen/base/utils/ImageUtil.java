/*
 * Static bitmap helpers: converting a drawable, decoding bytes with power-of-two subsampling,
 * scaling down to a box, and creating bitmaps that return null instead of throwing when memory
 * runs out.
 */
package com.brarofen.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ImageUtil {

  private ImageUtil() {}

  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      // Returns the drawable's own bitmap, not a copy.
      return ((BitmapDrawable) drawable).getBitmap();
    }
    // Intrinsic sizes are -1 for drawables without one, such as a plain colour, so each side is
    // clamped to at least 1 pixel.
    int width = Math.max(drawable.getIntrinsicWidth(), 1);
    int height = Math.max(drawable.getIntrinsicHeight(), 1);
    Bitmap bitmap = creatBitmapSafty(width, height, Bitmap.Config.ARGB_8888);
    if (bitmap != null) {
      Canvas canvas = new Canvas(bitmap);
      // Without bounds the drawable would draw into an empty rectangle.
      drawable.setBounds(0, 0, width, height);
      drawable.draw(canvas);
    }
    return bitmap;
  }

  /** Decodes the bytes, subsampled by a power of two while still at least reqWidth x reqHeight. */
  public static Bitmap decodeBitmap(byte[] bytes, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // Reads only the width and height into options; no pixels are allocated.
    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    int sampleSize = 1;
    if (reqWidth > 0 && reqHeight > 0) {
      // For 1000x800 and 200x200: at 2 it gives 500x400, at 4 it gives 250x200, at 8 the width of
      // 125 is too small, so sampleSize stays 4.
      while (options.outWidth / (sampleSize * 2) >= reqWidth
          && options.outHeight / (sampleSize * 2) >= reqHeight) {
        sampleSize *= 2;
      }
    }
    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    try {
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    } catch (OutOfMemoryError e) {
      return null;
    }
  }

  /** Scales the bitmap down to fit maxWidth x maxHeight, keeping its ratio; a smaller one stays. */
  public static Bitmap scaleDown(Bitmap bitmap, int maxWidth, int maxHeight, boolean filter) {
    // For 400x200 into 100x100 the ratio is min(0.25, 0.5) = 0.25, giving 100x50.
    float ratio = Math.min((float) maxWidth / bitmap.getWidth(),
        (float) maxHeight / bitmap.getHeight());
    if (ratio >= 1) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
        Math.max(1, Math.round(bitmap.getHeight() * ratio)), filter);
  }

  /** Creates a bitmap, or returns null when memory runs out. */
  public static Bitmap creatBitmapSafty(int width, int height, Bitmap.Config config) {
    try {
      return Bitmap.createBitmap(width, height, config);
    } catch (OutOfMemoryError e) {
      return null;
    }
  }
}
