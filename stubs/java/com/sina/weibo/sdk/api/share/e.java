// Stand-in for the Weibo share SDK's request that carries a message, which no registry serves.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.h;

public class e {
  public String a;
  public h b;
}
