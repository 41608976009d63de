// Stand-in for the WeChat SDK's bitmap utility, which no registry serves.
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class o {
  /** Returns the bitmap encoded losslessly as PNG, recycling it afterwards when asked to. */
  public static byte[] a(Bitmap bitmap, boolean needRecycle) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
      bitmap.recycle();
    }
    return output.toByteArray();
  }
}
