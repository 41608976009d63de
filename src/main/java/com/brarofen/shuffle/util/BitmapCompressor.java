/*
 * Turns a bitmap into bytes: it redraws it into a new w by h bitmap on white, then either passes
 * it to an external helper when its raw pixel size fits maxSize or JPEG-encodes it, retrying once
 * at lower quality.
 */
package com.brarofen.shuffle.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.tencent.mm.sdk.platformtools.o;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {
  public static byte[] compressToBytes(Bitmap bitmap, int w, int h, int maxSize) {
    bitmap = scaleBitmap(bitmap, w, h);

    byte[] result;
    // getByteCount is the uncompressed size, for example 120 by 120 at four bytes per pixel is
    // 57,600 bytes.
    if (bitmap.getByteCount() <= maxSize) { // use the WeChat SDK's utility method
      result = o.a(bitmap, true);
    } else {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
      // Quality 80 comes first; if too large the stream is cleared and quality 40 is used, and
      // that result is returned even if still above maxSize.
      if (byteArrayOutputStream.toByteArray().length > maxSize) {
        byteArrayOutputStream.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
      }
      result = byteArrayOutputStream.toByteArray();
    }
    return result;
  }

  public static Bitmap scaleBitmap(Bitmap origin, int w, int h) {
    // The source is stretched to exactly w by h, so its aspect ratio is not kept, and white shows
    // through transparent pixels.
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(origin,
        new Rect(0, 0, origin.getWidth(), origin.getHeight()),
        new Rect(0, 0, w, h), null);
    return bitmap;
  }
}
