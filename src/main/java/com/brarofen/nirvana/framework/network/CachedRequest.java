/*
 * Base class for Volley requests. It builds the final URL from per-request and context-wide
 * params, merges context headers with extra headers, and derives a cache key from the context URL,
 * path and params. A subclass supplies parseResponse. parseNetworkResponse runs it on Volley's
 * worker thread, hands the result to any added ResponseListeners, then attaches a cache entry
 * shaped by an optional CachePolicy. The RequestContext supplies the queue used by send and
 * invalidateCache.
 */
package com.brarofen.nirvana.framework.network;

import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.brarofen.base.log.Log;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.framework.network.cache.CacheHeaderParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CachedRequest<T> extends Request<T> {

  private final RequestContext requestContext;
  private final Response.Listener<T> listener;

  private String url;
  private Map<String, String> params;
  private Map<String, String> extraHeaders;

  private CachePolicy cachePolicy;
  private RequestConfig config;

  private String[] excludedParams;
  private String cacheKey;

  private List<ResponseListener<T>> listeners;

  private boolean deliverAlways;
  private boolean delivered;

  public CachedRequest(int method, String url, Map<String, String> params,
      RequestContext requestContext, Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    // buildUrl is static because the URL must be ready before super runs, which is before any
    // field is set.
    super(method, buildUrl(method, url, params, requestContext.getParams()), errorListener);
    this.url = url;
    this.params = params;
    this.requestContext = requestContext;
    this.listener = listener;

    delivered = false;
    deliverAlways = true;

    // 6s timeout, a single retry
    setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
  }

  /**
   * Keys in p1 win because p1 is copied last: p1 {page=2} with p2 {page=1, v=3} gives {page=2,
   * v=3}. Null maps are skipped, and a new map is always returned.
   */
  private static Map<String, String> mergeParams(Map<String, String> p1, Map<String, String> p2) {
    Map<String, String> params = new HashMap<String, String>();
    if (p2 != null)
      params.putAll(p2);
    if (p1 != null)
      params.putAll(p1);
    return params;
  }

  private static String buildUrl(int method, String url, Map<String, String> params,
      Map<String, String> globalParams) {
    // only GET requests carry their own params in the query string
    switch (method) {
      case Method.GET:
        globalParams = mergeParams(params, globalParams);
        break;
      default:
        break;
    }

    // For non-GET methods only the context params are considered. If there are none, the url is
    // returned untouched.
    if (globalParams == null || globalParams.isEmpty())
      return url;

    Uri uri = Uri.parse(url);
    Uri.Builder builder = uri.buildUpon();
    for (Map.Entry<String, String> entry : globalParams.entrySet()) {
      // A key already in the url's query string is never appended, so the url's value wins: url
      // ?page=1 merged with {page=2, v=3} appends only v=3.
      if (uri.getQueryParameter(entry.getKey()) == null)
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    return builder.toString();
  }

  @Override
  public Map<String, String> getParams() {
    // Uses the same precedence as the URL: request params override context params with the same
    // key.
    return mergeParams(params, requestContext.getParams());
  }

  public void addHeader(String key, String value) {
    if (extraHeaders == null) {
      extraHeaders = new HashMap<String, String>();
    }
    extraHeaders.put(key, value);
  }

  @Override
  public Map<String, String> getHeaders() {
    // Context headers go in first, so a header added with addHeader replaces a context header of
    // the same name.
    Map<String, String> headers = new HashMap<String, String>();
    Map<String, String> contextHeaders;
    contextHeaders = requestContext.getHeaders();
    if (contextHeaders != null)
      headers.putAll(contextHeaders);
    if (extraHeaders != null)
      headers.putAll(extraHeaders);
    return headers;
  }

  public void setCachePolicy(CachePolicy cachePolicy) {
    this.cachePolicy = cachePolicy;
  }

  public void setConfig(RequestConfig config) {
    this.config = config;
    // A config without a retry policy keeps the constructor's 6 s, one-retry policy. The config's
    // priority is read later, in getPriority.
    if (config != null && config.retryPolicy != null) {
      setRetryPolicy(config.retryPolicy);
    }
  }

  final public void invalidateCache() {
    // The key passed here must match the key this request caches under, so excluded params must
    // already be set.
    CacheInvalidateRequest request = new CacheInvalidateRequest(requestContext
        .getRequestQueue().getCache(), getCacheKey());
    requestContext.getRequestQueue().add(request);
  }

  @Override
  public String getCacheKey() {
    // Non-GET requests use Volley's default key.
    if (getMethod() != Request.Method.GET)
      return super.getCacheKey();
    // The key is built once and memoized, so calling setExcludedParams after the first getCacheKey
    // call has no effect.
    if (cacheKey == null) {
      // With context url base, url /list and params {page=2, ts=9}, where ts is excluded, the key
      // is base#/list#page=2.
      cacheKey = String.format("%s#%s", requestContext.getUrl(), url);
      if (params != null) {
        List<String> excluded = null;
        if (excludedParams != null) {
          excluded = Arrays.asList(excludedParams);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
          if (CollectionUtils.isEmpty(excluded) || !excluded.contains(param.getKey())) {
            cacheKey += "#" + param.getKey() + "=" + param.getValue();
          }
        }
      }
    }
    return cacheKey;
  }

  public void setExcludedParams(String...params) {
    this.excludedParams = params;
  }

  public void setDeliverAlways(boolean deliverAlways) {
    this.deliverAlways = deliverAlways;
  }

  @Override
  protected void deliverResponse(T response) {
    // With deliverAlways false, only the first response reaches the listener, for example a cached
    // response but not its later refresh.
    if (listener != null && (deliverAlways || !delivered)) {
      listener.onResponse(response);
      delivered = true;
    }
  }

  @Override
  final protected Response<T> parseNetworkResponse(NetworkResponse response) {
    Response<T> result;
    try {
      T data = parseResponse(response);
      // Listeners run before delivery. An exception thrown by one of them, like one from
      // parseResponse, turns the whole result into a ParseError with that cause.
      notifyListeners(data);
      result = Response.success(data, buildCacheEntry(response));
    } catch (Throwable t) {
      Log.printStackTrace(t);
      ParseError parseError = new ParseError(response);
      parseError.initCause(t);
      result = Response.error(parseError);
    }
    return result;
  }

  abstract protected T parseResponse(NetworkResponse response) throws IOException;

  protected Cache.Entry buildCacheEntry(NetworkResponse response) {
    Cache.Entry entry = null;
    // Only GET requests with shouldCache true get an entry. A null entry leaves the response
    // uncached.
    if (response != null && shouldCache() && getMethod() == Request.Method.GET) {
        if (cachePolicy == null) {
            entry = CacheHeaderParser.parseCacheEntry(response);
        } else {
            entry = CacheHeaderParser.parseCacheEntry(response);
            // When enabled, the policy replaces the header-derived times: at now=T the default
            // policy gives softTtl T+5 min and ttl T+1 week. A null entry (no-cache or no-store)
            // stays null.
            if (entry != null && (cachePolicy.cacheEnabled || entry.ttl == 0)) {
                long now = System.currentTimeMillis();
                entry.softTtl = now + cachePolicy.softTtlMillis;
                entry.ttl = now + cachePolicy.ttlMillis;
            }
        }
    }
    return entry;
  }

  public void addListener(ResponseListener<T> l) {
    if (listeners == null)
      listeners = new ArrayList<ResponseListener<T>>();
    listeners.add(l);
  }

  private void notifyListeners(T data) {
    if (listeners != null) {
      for (ResponseListener<T> l : listeners) {
        l.onResponse(data);
      }
    }
  }

  public final void send() {
    // Volley then decides, from getCacheKey and shouldCache, whether to answer from cache or
    // network.
    requestContext.getRequestQueue().add(this);
  }

  @Override
  public Priority getPriority() {
    // A priority in the config wins; otherwise Volley's default priority is used.
    if (config != null && config.priority != null)
      return config.priority;
    return super.getPriority();
  }
}
