/*
 * Runnable that captures a context, a UDID and an int type at construction and passes them
 * unchanged to UDIDUtil.storeUdid when run.
 */
package com.brarofen.udid;

import android.content.Context;

final class UdidCacheRunnable
  implements Runnable
{
  final Context context;
  final int type;
  final String udid;

  UdidCacheRunnable(Context paramContext, String paramString, int paramInt)
  {
    this.context = paramContext;
    this.udid = paramString;
    this.type = paramInt;
  }

  public void run()
  {
    UDIDUtil.storeUdid(this.context, this.udid, this.type);
  }
}
