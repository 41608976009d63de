/*
 * Loads one protobuf message type through a VolleyDataRequest sent to a fixed base URL with an
 * accumulated parameter map. The loader key is a separate string that grows by "#key:value" for
 * each appended parameter, so the same base URL with different parameters gives different keys.
 * createRequest builds the request with caching off unless cacheEnabled is set.
 */
package com.brarofen.shuffle.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.squareup.wire.Message;
import com.brarofen.nirvana.framework.network.CachePolicy;
import com.brarofen.nirvana.framework.network.CachedRequest;
import com.brarofen.nirvana.framework.network.RequestConfig;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.DataLoader;

import java.util.HashMap;
import java.util.Map;

public class DataPageRequest<T extends Message> extends DataLoader<T> {
    
    private boolean cacheEnabled;
    
    private CachePolicy requestConfig;
    
    private String url;
    
    private int method;
    
    private final Map<String, String> params;
    
    private Class<T> responseClass;
    
    private RequestConfig network;    
    
    private final String baseUrl;
    
    public DataPageRequest(int method, String url, Map<String, String> params, Class<T> clazz) {
        super();
        this.method = method;
        this.url = url;
        this.baseUrl = url;
        this.responseClass = clazz;
        this.params = new HashMap<String, String>();
        cacheEnabled = false;
        addParams(params);
    }

    public void load(DataLoadListener<T> listener) {
        if (listener != null) {
            addListener(listener);
        }
        loadData();
    }

    public void addParams(Map<String, String> params) {
        addParams(params, true);
    }
    
    /**
     * Later values overwrite earlier ones for the same key, and update appends the whole merged
     * map, not just the new entries: from url "u", adding {a:1} gives "u#a:1", then adding {b:2}
     * appends a and b again in HashMap order.
     */
    public void addParams(Map<String, String> params, boolean update) {
        if (null != params) {
            this.params.putAll(params);
            if (update) {
                appendParams(this.params);
            }
        }
    }

    @Override
    protected CachedRequest<T> createRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        CachedRequest<T> request = null;
        if (!TextUtils.isEmpty(baseUrl)) {
            request = new VolleyDataRequest<T>(method, baseUrl, params, responseClass, listener, errorListener);
            request.setConfig(network);
            if (cacheEnabled) {
                request.setShouldCache(true);
                request.setDeliverAlways(true);
                if (requestConfig == null) {
                    requestConfig = new CachePolicy();
                }
                request.setCachePolicy(requestConfig);
            } else {
                request.setShouldCache(false);
                request.setDeliverAlways(false);
            }
        }
        return request;
    }

    @Override
    public String getRequestKey() {
        // Returns url, not baseUrl, so the key reflects appended parameters.
        return url;
    }
    
    private void appendParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url += "#" + entry.getKey() + ":" + entry.getValue();
        }
    }

}
