// Stand-in for the Weibo share SDK's factory of share APIs, which no registry serves.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class k {
  public static d a(Context context, String appKey) {
    return new d();
  }
}
