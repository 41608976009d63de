// Stand-in for the Weibo share SDK's multi-part message (text and image), which no registry serves.
package com.sina.weibo.sdk.api;

public class h {
  public TextObject a;
  public ImageObject b;
}
