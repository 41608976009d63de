/*
 * Collects path segments, query parameters and fragments gathered from a log tree and renders two
 * strings: the full URL and a normalized form that leaves out the query. Segments are joined with
 * '/', parameters are form-encoded in UTF-8 after '?', and fragments are joined with '#' after a
 * leading '#'.
 */
package com.brarofen.logv3.toolkit;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

class UrlPathBuilder {

  private final List<LogContext> pathSegments;
  private final List<String> fragments;
  private final List<BasicNameValuePair> queryParams;

  UrlPathBuilder() {
    pathSegments = new LinkedList<LogContext>();
    fragments = new LinkedList<String>();
    queryParams = new LinkedList<BasicNameValuePair>();
  }

  UrlPathBuilder addPathSegment(LogContext segment) {
    pathSegments.add(segment);
    return this;
  }

  UrlPathBuilder addFragment(String fragment) {
    fragments.add(fragment);
    return this;
  }

  UrlPathBuilder addQueryParams(List<BasicNameValuePair> params) {
    queryParams.addAll(params);
    return this;
  }

  final StringPair build() {
    final StringBuilder urlBuilder = new StringBuilder();
    final StringBuilder normalizedUrlBuilder = new StringBuilder();
    // The path is written only when the last added segment reports endsPath; otherwise every
    // segment is dropped from both strings. For example, segments rendering as home and detail,
    // pair a=1 and fragment t give home/detail?a=1#t and a normalized home/detail#t.
    if (!pathSegments.isEmpty() && pathSegments.get(pathSegments.size() - 1).endsPath()) {
      String path = TextUtils.join("/", pathSegments);
      urlBuilder.append(path);
      normalizedUrlBuilder.append(path);
    }
    if (!queryParams.isEmpty()) {
      urlBuilder.append('?');
      urlBuilder.append(URLEncodedUtils.format(queryParams, "utf-8"));
    }
    if (!fragments.isEmpty()) {
      // TODO: What if fragments have '#'?
      String fragment = TextUtils.join("#", fragments);
      urlBuilder.append('#');
      urlBuilder.append(fragment);
      normalizedUrlBuilder.append('#');
      normalizedUrlBuilder.append(fragment);
    }
    return new StringPair(urlBuilder.toString(), normalizedUrlBuilder.toString());
  }
}
