/*
 * Thread that writes the UDID through one of two paths chosen by type: 0 writes it using the
 * context, and 1 writes it to a file.
 */
package com.brarofen.udid;

import android.content.Context;

final class UdidTaskThread extends Thread
{
  final int type;
  final Context context;
  final String udid;

  UdidTaskThread(int paramInt, Context paramContext, String paramString)
  {
    this.type = paramInt;
    this.context = paramContext;
    this.udid = paramString;
  }

  public void run()
  {
    // Holding the UDIDUtil class lock serializes these writes with any static synchronized
    // UDIDUtil method and any other block locking the same class.
    synchronized (UDIDUtil.class)
    {
      // any other type does nothing
      switch (this.type)
      {
      case 0:
        UDIDUtil.writeUdid(this.context, this.udid);
        break;
      case 1:
        UDIDUtil.writeUdidFile(this.udid);
        break;
      default:
        break;
      }
    }
  }
}
