package com.brarofen.base.utils;

import android.net.Uri;

import java.util.Set;

public final class UrlExtractor {

  /**
   * Static helpers only; there are no instances.
   */
  private UrlExtractor() {}

  /** Names of the query parameters, each once, in order. */
  public static Set<String> getQueryParameterNames(Uri uri) {
    // Each name appears once, whatever the number of its values.
    return uri.getQueryParameterNames();
  }
}
