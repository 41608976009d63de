/*
 * Implements DataApi by delegating every call to one DataClientCache, built for apiUrl on the
 * first execute or executeAsync. Calls to start, shutdown and setProxyHttpHost made before that
 * are remembered and replayed when the cache is built; later ones go straight to it.
 */
package com.brarofen.shuffle.client;

import android.os.Handler;

import com.brarofen.rpc.http.callback.Callback;
import com.brarofen.rpc.http.client.DataApi;
import com.brarofen.rpc.http.client.DataClientCache;
import com.brarofen.rpc.http.delegate.ApiDelegate;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.http.HttpHost;

/**
 * 构造一个DataClientCache并提供用于执行请求的操作.
 * @see com.brarofen.rpc.http.client.DataApi
 * 
 */
public class DataApiClient implements DataApi {

    private String apiUrl;
    /**
     * Defaults to true, so a new cache starts unless shutdown came after the last start; only the
     * final call before creation counts.
     */
    private boolean startRequested = true;
    private DataClientCache clientCache;
    private HttpHost proxyHost;

    public DataApiClient(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    @Override
    public <T, E extends Exception> T execute(ApiDelegate<T, E> delegate) {
        return getClient().execute(delegate);
    }

    @Override
    public <T, E extends Exception> Future<T> executeAsync(ApiDelegate<T, E> delegate,
            Callback<T, ExecutionException> callback) {
        return getClient().executeAsync(delegate, callback);
    }

    @Override
    public <T, E extends Exception> Future<T> executeAsync(ApiDelegate<T, E> delegate,
            Callback<T, ExecutionException> callback, Handler handler) {
        return getClient().executeAsync(delegate, callback, handler);
    }

    /**
     * Synchronized with getClient, so the null check cannot interleave with creation and lose a
     * start or shutdown.
     */
    @Override
    public synchronized void start() {
        if (clientCache == null) {
            startRequested = true;
        } else {
            clientCache.start();
        }
    }

    @Override
    public synchronized void shutdown() {
        if (clientCache == null) {
            startRequested = false;
        } else {
            clientCache.shutdown();
        }
    }

    @Override
    public void setProxyHttpHost(HttpHost proxyHttpHost) {
        if (clientCache == null) {
            this.proxyHost = proxyHttpHost;
        } else {
            clientCache.setProxyHttpHost(proxyHttpHost);
        }
    }

    /**
     * For example, shutdown() then execute(): startRequested is false, so the cache is created,
     * given any stored proxy, shut down, and then handed the request.
     */
    private synchronized DataClientCache getClient() {
        if (clientCache == null) {
            clientCache = new DataClientCache(apiUrl);
            if (proxyHost != null) {
                clientCache.setProxyHttpHost(proxyHost);
            }
            if (startRequested) {
                clientCache.start();
            } else {
                clientCache.shutdown();
            }
        }
        return clientCache;
    }

}
