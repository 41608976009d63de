/*
 * Holds cache lifetimes that CachedRequest.buildCacheEntry applies to GET responses: a hard TTL, a
 * shorter soft TTL (both in milliseconds) and an enable flag. The defaults are one week, five
 * minutes and enabled.
 */
package com.brarofen.nirvana.framework.network;

import android.text.format.DateUtils;

public class CachePolicy {
    public final long ttlMillis;
    public final long softTtlMillis;
    public final boolean cacheEnabled;

    public CachePolicy() {
        this.ttlMillis = DateUtils.WEEK_IN_MILLIS;
        this.softTtlMillis = 5 * DateUtils.MINUTE_IN_MILLIS;
        this.cacheEnabled = true;
    }

    public CachePolicy(boolean cacheEnabled, long ttlMillis, long softTtlMillis) {
        this.ttlMillis = ttlMillis;
        this.softTtlMillis = softTtlMillis;
        this.cacheEnabled = cacheEnabled;
    }

}
