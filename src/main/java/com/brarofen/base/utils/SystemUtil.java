package com.brarofen.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brarofen.base.config.GlobalConfig;

import java.io.File;
import java.util.List;
import java.util.Locale;

public final class SystemUtil {

  private SystemUtil() {}

  /** Name of the process this code runs in, or null if the system does not list it. */
  public static String getProcessName(Context context) {
    ActivityManager manager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // May be null. On newer releases it lists only the caller's own processes, which is enough to
    // find this one.
    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
    if (processes != null) {
      // Matched by pid because several processes of one app can share its package.
      int pid = Process.myPid();
      for (ActivityManager.RunningAppProcessInfo process : processes) {
        if (process.pid == pid) {
          return process.processName;
        }
      }
    }
    return null;
  }

  /** Whether the device runs the given API level or a later one. */
  public static boolean aboveApiLevel(int apiLevel) {
    return Build.VERSION.SDK_INT >= apiLevel;
  }

  /** The app's cache directory on external storage, or null while that is not mounted. */
  public static File getDeviceExternalCacheDir() {
    // Needs GlobalConfig's context to be set first.
    return GlobalConfig.getAppContext().getExternalCacheDir();
  }

  private static PackageInfo getPackageInfo(Context context) {
    try {
      // This asks for the app's own package, so NameNotFoundException is not expected. A null
      // result makes the callers return "" or 0.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static String getVersionName(Context context) {
    PackageInfo info = getPackageInfo(context);
    // versionName itself may be null when the manifest sets none.
    return info == null ? "" : info.versionName;
  }

  public static int getVersionCode(Context context) {
    PackageInfo info = getPackageInfo(context);
    return info == null ? 0 : info.versionCode;
  }

  public static int getSdkVersionInt() {
    return Build.VERSION.SDK_INT;
  }

  public static String getSdkReleaseVersion() {
    return Build.VERSION.RELEASE;
  }

  public static int getScreenWidth(WindowManager windowManager) {
    DisplayMetrics metrics = new DisplayMetrics();
    // getMetrics gives the app's window area, which can be smaller than the physical screen
    // because of system bars.
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  /** Screen size in pixels as "width*height". */
  public static String getScreenResolution(Context context) {
    // Resource metrics follow the current orientation, so width and height swap on rotation.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return metrics.widthPixels + "*" + metrics.heightPixels;
  }

  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** The device id; null when the app may not read it. */
  public static String getImei(Context context) {
    try {
      // Needs READ_PHONE_STATE. Without it the call throws SecurityException, and this returns
      // null.
      return getTelephonyManager(context).getDeviceId();
    } catch (SecurityException e) {
      return null;
    }
  }

  /** The subscriber id; null when the app may not read it. */
  public static String getImsi(Context context) {
    try {
      return getTelephonyManager(context).getSubscriberId();
    } catch (SecurityException e) {
      return null;
    }
  }

  private static TelephonyManager getTelephonyManager(Context context) {
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  /** The Wi-Fi MAC address; null when the app may not read it. */
  public static String getMacAddress(Context context) {
    try {
      WifiManager manager = (WifiManager) context.getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      // On newer releases this gives a fixed placeholder, not the real address.
      return manager.getConnectionInfo().getMacAddress();
    } catch (SecurityException e) {
      return null;
    }
  }

  public static Locale getLocale(Context context) {
    return context.getResources().getConfiguration().locale;
  }

  /** Whether the screen is large or extra large. */
  public static boolean isDeviceTablet(Context context) {
    // The mask keeps only the size bits. The size constants rise from small to extra large, so >=
    // LARGE covers both large and extra large.
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  public static String getCPU() {
    // Only the primary ABI, e.g. armeabi-v7a.
    return Build.CPU_ABI;
  }

  /** Total size in bytes of the internal data partition. */
  public static long getTotalInternalMemorySize() {
    // Total space, not free space.
    return Environment.getDataDirectory().getTotalSpace();
  }
}
