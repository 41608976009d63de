/*
 * Static helpers for the HTTP client: the temporary name for a download file, the port to use for
 * a URI's scheme, and a browser-style User-Agent built from the device's Android release and
 * model.
 */
package com.brarofen.net;

import android.net.Uri;
import android.os.Build;

import com.brarofen.net.HttpException.Type;

public class HttpUtils {

  public static String toTempName(String fileName) {
    return fileName + ".wdt";
  }

  public static int resolvePort(Uri uri) throws HttpException {
    String scheme = uri.getScheme().toLowerCase();
    int port = uri.getPort();
    if ("http".equals(scheme)) {
      if (port == -1) {
        port = 80;
      }
    } else if ("https".equals(scheme)) {
      if (port == -1) {
        port = 443;
      }
    } else {
      throw new HttpException(Type.INVALID_URL,
          String.format("scheme %s is not support", scheme));
    }
    return port;
  }
  
  public static String userAgent() {
    StringBuilder ua = new StringBuilder();
    ua.append("Mozilla/5.0 (Linux; Android ")
        .append(Build.VERSION.RELEASE)
        .append("; ")
        .append(Build.MODEL)
        .append(") AppleWebKit/535.19 (KHTML, like Gecko) Chrome/41")
        .append(".0.2272.96 Mobile Safari/535.19");
    return ua.toString();
  }

}
