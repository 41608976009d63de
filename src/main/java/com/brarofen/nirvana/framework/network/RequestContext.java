/*
 * Supplies the queue, base URL, params and headers that CachedRequest merges into each request.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.RequestQueue;

import java.util.Map;

public interface RequestContext {

  RequestQueue getRequestQueue();

  String getUrl();

  Map<String, String> getParams();

  Map<String, String> getHeaders();

}
