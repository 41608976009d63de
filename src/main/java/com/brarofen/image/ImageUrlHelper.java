package com.brarofen.image;

import android.content.Context;

import com.brarofen.image.url.UrlUtils;

/**
 * Url rules of the image server for the detail pages. The server's thumbnail and resize
 * conventions are not known here, so no url counts as a thumbnail and none is resized.
 */
public class ImageUrlHelper {

  /**
   * Escapes the url; one that does not parse becomes empty, and null stays null.
   */
  public static String fixUrl(String url) {
    return UrlUtils.escapeUrl(url);
  }

  /**
   * context and fitScreen do not change the result; it always equals fixUrl(url).
   */
  public static String buildUrl(Context context, String url, boolean fitScreen) {
    return fixUrl(url);
  }

  public static boolean isThumbnailUrl(String url) {
    // No url is treated as a thumbnail.
    return false;
  }
}
