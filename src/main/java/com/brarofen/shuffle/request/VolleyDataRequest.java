/*
 * Wraps ProtobufRequest, handing it a new UdidParamsRequest on each construction along with the
 * URL, params, response class and listeners.
 */
package com.brarofen.shuffle.request;

import com.android.volley.Response;
import com.squareup.wire.Message;
import com.brarofen.nirvana.framework.network.ProtobufRequest;

import java.util.Map;

public class VolleyDataRequest<T extends Message> extends ProtobufRequest {

    public VolleyDataRequest(int method, String url, Map<String, String> params, Class<T> clazz,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, params, new UdidParamsRequest(), clazz, listener, errorListener);
    }
    
    public VolleyDataRequest(String url, Map<String, String> params, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        // Method 0 is Volley's Request.Method.GET.
        this(0, url, params, clazz, listener, errorListener);
    }
    
    /**
     * Final so subclasses keep ProtobufRequest's cache key.
     */
    @Override
    public final String getCacheKey() {
        return super.getCacheKey();
    }

}
