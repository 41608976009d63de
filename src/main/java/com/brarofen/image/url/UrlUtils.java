package com.brarofen.image.url;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

  public static String escapeUrl(String url) {
    // Null and empty input come back unchanged.
    if (!TextUtils.isEmpty(url)) {
      try {
        new URL(url);
        // Only URLs that parse have pipes escaped; unparsable ones become an empty string.
        url = url.replaceAll("\\|", "%7C");
      } catch (MalformedURLException e) {
        url = "";
      }
    }
    return url;
  }
}
