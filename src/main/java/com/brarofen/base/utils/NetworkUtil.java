/*
 * Answers connectivity questions from the active network ConnectivityManager reports, read afresh
 * on each call; a missing manager or network counts as not connected. getISP asks TelephonyManager
 * for the operator name instead.
 */
package com.brarofen.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brarofen.base.config.GlobalConfig;

public final class NetworkUtil {

  private NetworkUtil() {}

  private static NetworkInfo getActiveNetworkInfo(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Null when no network is active.
    return manager == null ? null : manager.getActiveNetworkInfo();
  }

  public static boolean isNetworkConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    // An active network can still be connecting, so isConnected is checked too.
    return info != null && info.isConnected();
  }

  /** The same check on the app's context. */
  public static boolean isNetworkConnected() {
    // Needs GlobalConfig's app context to have been set.
    return isNetworkConnected(GlobalConfig.getAppContext());
  }

  public static boolean isWifiConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    // Only the active network counts, so this is false while Wi-Fi is up but another network is
    // active.
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static boolean isMobileNetworkConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    return info != null && info.isConnected()
        && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }

  /** Name of the connected network type ("WIFI", "MOBILE", ...), or "NONE". */
  public static String getNetworkTypeName(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    return info != null && info.isConnected() ? info.getTypeName() : "NONE";
  }

  /**
   * {ConnectivityManager type, TelephonyManager network sub type} of the connected network, or
   * {-1, 0} without one.
   */
  public static int[] getNetworkTypeInfo(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    if (info == null || !info.isConnected()) {
      // -1 lies outside the ConnectivityManager type constants, where TYPE_MOBILE is 0, so it
      // cannot be mistaken for a real type.
      return new int[] {-1, TelephonyManager.NETWORK_TYPE_UNKNOWN};
    }
    return new int[] {info.getType(), info.getSubtype()};
  }

  /** Name of the mobile network operator, empty without one. */
  public static String getISP(Context context) {
    TelephonyManager manager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Empty also when the device has no telephony service.
    return manager == null ? "" : manager.getNetworkOperatorName();
  }
}
