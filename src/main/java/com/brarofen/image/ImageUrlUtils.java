package com.brarofen.image;

import android.content.Context;

/**
 * Url rules of the image server for the views. The server's resize and offline conventions are not
 * known here, so urls are used as given and none is marked for offline reading.
 */
public class ImageUrlUtils {

  /**
   * The key that the image pipeline's disk caches file this url under: the url itself.
   */
  public static String getCacheKeyUrl(String url) {
    return url;
  }

  public static boolean isOfflineUrl(String url) {
    return false;
  }

  /**
   * The url comes back unchanged, since isOfflineUrl is false for every url.
   */
  public static String getOfflineUrl(String url) {
    return url;
  }

  public static boolean isOfflined(String url) {
    return false;
  }

  /**
   * Size and context are ignored; the url comes back as given.
   */
  public static String getResizedUrl(String url, Context context, int width, int height) {
    return url;
  }
}
