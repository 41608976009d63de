/*
 * Marks one Volley cache entry as stale through the queue's cancellation check. When Volley asks
 * isCanceled, the entry's soft TTL is moved into the past and written back, and the request then
 * counts as cancelled, so parsing and delivery do nothing.
 */
package com.brarofen.nirvana.framework.network;

import android.text.format.DateUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

class CacheInvalidateRequest extends Request<Object> {

  private final String cacheKey;
  private final Cache cache;

  public CacheInvalidateRequest(Cache cache, String cacheKey) {
    super(Method.GET, null, null);
    this.cache = cache;
    this.cacheKey = cacheKey;
  }

  // Expires the cached entry when checked; reporting itself cancelled keeps it from being sent.
  @Override
  public boolean isCanceled() {
    Cache.Entry entry = cache.get(cacheKey);
    if (entry != null) {
      // A soft TTL a week before now makes the entry need refreshing, while its hard ttl is left
      // as it was.
      entry.softTtl = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
      cache.put(cacheKey, entry);
    }
    return true;
  }

  @Override
  protected Response<Object> parseNetworkResponse(NetworkResponse response) {
    return null;
  }

  @Override
  protected void deliverResponse(Object response) {
  }

  @Override
  public Priority getPriority() {
    return Priority.IMMEDIATE;
  }

}
