// Stand-in for the Weibo share SDK's image part of a message, which no registry serves.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
  /** Nothing is ever sent to a Weibo client here, so the image is not kept. */
  public void a(Bitmap bitmap) {}
}
