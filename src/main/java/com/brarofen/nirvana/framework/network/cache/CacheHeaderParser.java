/*
 * Turns response headers into a Volley cache entry whose soft and hard expiry are equal.
 * Cache-Control max-age takes precedence, then Expires minus Date; otherwise the entry is stale at
 * once. Headers are copied into a case-insensitive map, which is also stored on the entry. A
 * no-cache or no-store directive yields null, so nothing is cached.
 */
package com.brarofen.nirvana.framework.network.cache;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;
import java.util.TreeMap;

public class CacheHeaderParser {
  public static Cache.Entry parseCacheEntry(NetworkResponse response) {
    long now = System.currentTimeMillis();
    Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    headers.putAll(response.headers);

    long serverDate = 0;
    String headerValue;

    headerValue = headers.get("Date");
    if (headerValue != null) {
      serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
    }

    long maxAge = 0;
    boolean hasCacheControl = false;

    String cacheControl = headers.get("Cache-Control");
    if (cacheControl != null) {
      hasCacheControl = true;
      String[] directives = cacheControl.split(",");
      for (int i = 0; i < directives.length; i++) {
        String token = directives[i].trim();
        // Returns at once, even if a max-age appeared earlier in the header.
        if (token.equals("no-cache") || token.equals("no-store")) {
          return null;
        } else if (token.startsWith("max-age=")) {
          try {
            // An unparsable number leaves maxAge at its previous value.
            maxAge = Long.parseLong(token.substring(8));
          } catch (Exception ignored) {
          }
        } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
          // Only a later max-age can undo this: "must-revalidate, max-age=60" gives 60 s, but
          // "max-age=60, must-revalidate" gives 0.
          maxAge = 0;
        }
      }
    }

    long serverExpires = 0;
    headerValue = headers.get("Expires");
    if (headerValue != null) {
      serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
    }

    String etag;
    long softExpire;

    etag = headers.get("ETag");

    if (hasCacheControl) {
      // A Cache-Control header with no max-age gives softExpire equal to now, even when Expires is
      // present.
      softExpire = now + maxAge * 1000; // in milliseconds
    } else if (serverDate > 0 && serverExpires >= serverDate) {
      // The server's lifetime is applied to the local clock: an Expires 600 s after Date gives now
      // + 600 s. If Expires is earlier than Date, the else branch makes the entry stale.
      softExpire = now + (serverExpires - serverDate);
    } else {
      softExpire = now;
    }

    Cache.Entry entry = new Cache.Entry();
    entry.data = response.data;
    entry.etag = etag;
    entry.softTtl = softExpire;
    // With ttl equal to softTtl, a stale entry is also expired, unless CachedRequest's CachePolicy
    // overrides both.
    entry.ttl = entry.softTtl;
    entry.serverDate = serverDate;
    entry.responseHeaders = headers;
    return entry;
  }
}
