/*
 * Contract that ApiPageList delegates to: build a request for a URL and its params, derive the
 * next page's URL from a response (empty meaning no next page), and parse that response's items.
 */
package com.brarofen.nirvana.volley;

import com.android.volley.Response;
import com.brarofen.nirvana.framework.network.CachedRequest;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.List;
import java.util.Map;

public interface ApiParser<P, T extends NirvanaItem> {

  CachedRequest<P> createRequest(String url, Map<String, String> params,
                                 Response.Listener<P> nextListener,
                                 Response.ErrorListener errorListener);

  String buildUrl(P next);

  List<T> parseItems(P response);

}
