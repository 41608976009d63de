package com.brarofen.nirvana.util;

import android.content.ContentResolver;
import android.net.Uri;

import com.brarofen.base.config.GlobalConfig;

/**
 * android.resource:// URIs for the app's own resources, for code that takes an image url.
 */
public class ResourceStrings {

  /**
   * For resId 0x7f020001 the path is the decimal 2130837505, under the app's package.
   */
  public static Uri toUri(int resId) {
    return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(GlobalConfig.getAppContext().getPackageName())
        .appendPath(String.valueOf(resId)).build();
  }

  public static Uri getResourceUri(int resId) {
    // Same URI as toUri.
    return toUri(resId);
  }
}
