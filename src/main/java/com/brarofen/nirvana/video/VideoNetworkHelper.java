/*
 * Static helpers that ask NetworkUtil about connectivity using the global app context, plus the
 * looping switch read by RippleMediaPlayer.createPlayer.
 */
package com.brarofen.nirvana.video;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.NetworkUtil;

public class VideoNetworkHelper {

  public static boolean isNetworkConnected() {
    return NetworkUtil.isNetworkConnected(GlobalConfig.getAppContext());
  }

  public static boolean isWifiConnected() {
    return NetworkUtil.isWifiConnected(GlobalConfig.getAppContext());
  }

  public static boolean isLoopEnabled() {
    // Fixed at false, so every new player is created without looping.
    return false;
  }

}
