/*
 * Pairs a Volley priority with an optional retry policy for CachedRequest.setConfig. Either may be
 * null, and a null value leaves the request's own setting in place.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.Request.Priority;
import com.android.volley.RetryPolicy;

public class RequestConfig {

    public final RetryPolicy retryPolicy;
    public final Priority priority;

    public RequestConfig(Priority priority) {
        this(priority, null);
    }

    public RequestConfig(Priority priority, RetryPolicy policy) {
        this.priority = priority;
        this.retryPolicy = policy;
    }
}
