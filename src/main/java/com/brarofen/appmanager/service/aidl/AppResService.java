/*
 * Binder interface that returns an installed package's icon and label across processes. Stub is
 * the service side: onTransact reads the package name from the incoming parcel, calls the
 * subclass's getAppIcon or getAppLabel, and writes the result to the reply parcel. asInterface
 * only casts what queryLocalInterface finds, so it returns an implementation living in the same
 * process.
 */
package com.brarofen.appmanager.service.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The app-resource service's binder interface: icon and label of an installed package.
 */
public interface AppResService extends IInterface {

  Bitmap getAppIcon(String packageName) throws RemoteException;

  String getAppLabel(String packageName) throws RemoteException;

  abstract class Stub extends Binder
    implements AppResService
  {

    /** The service in this process that the binder stands for, or null. */
    public static AppResService asInterface(IBinder binder) {
      return binder == null ? null : (AppResService) binder.queryLocalInterface(
          "com.brarofen.appmanager.service.aidl.AppResService");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch(code) {
        // 对应 AppResService.getAppIcon()方法
        case 1: {
          // Checks the descriptor the caller wrote first and throws SecurityException when it
          // differs.
          data.enforceInterface("com.brarofen.appmanager.service.aidl.AppResService");
          String packageName = data.readString();
          Bitmap icon = getAppIcon(packageName);
          // Written before the result so the caller's exception check passes and it can read on.
          reply.writeNoException();
          // The caller must read this 1 or 0 first to know whether a bitmap follows.
          if (icon != null) {
            // 要将返回值写入 reply 中，跨进程传输 bitmap,原理是序列化它成字节流，再反序列化成bitmap
            reply.writeInt(1);
            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the bitmap as a return value.
            icon.writeToParcel(reply, 1);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        // 对应 AppResService.getAppLabel()方法 ，跨进程传输 String
        case 2: {
          data.enforceInterface("com.brarofen.appmanager.service.aidl.AppResService");
          String pkg = data.readString();
          String label = getAppLabel(pkg);
          reply.writeNoException();
          reply.writeString(label);
          return true;
        }
        // Answers the framework's descriptor query for this binder.
        case INTERFACE_TRANSACTION:
          reply.writeString("com.brarofen.appmanager.service.aidl.AppResService");
          return true;
      }
      // Other codes get Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public Stub() {
      // Registers the descriptor so queryLocalInterface on this binder returns this object.
      attachInterface(this, "com.brarofen.appmanager.service.aidl.AppResService");
    }
  }
}
