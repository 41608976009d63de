package com.brarofen.rpc.http.client;

import android.os.Handler;

import com.brarofen.rpc.http.callback.Callback;
import com.brarofen.rpc.http.delegate.ApiDelegate;

import org.apache.http.HttpHost;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs {@link ApiDelegate}s over HTTP, on the calling thread or on a pool.
 */
public interface DataApi {

  /** Runs the call here; a failure is thrown as a RuntimeException with the cause. */
  <T, E extends Exception> T execute(ApiDelegate<T, E> delegate);

  /** Runs the call on the pool and reports to the callback there. */
  <T, E extends Exception> Future<T> executeAsync(ApiDelegate<T, E> delegate,
      Callback<T, ExecutionException> callback);

  /** Runs the call on the pool and reports to the callback on the handler's thread. */
  <T, E extends Exception> Future<T> executeAsync(ApiDelegate<T, E> delegate,
      Callback<T, ExecutionException> callback, Handler handler);

  /**
   * Opens the pool that executeAsync needs; execute runs without it.
   */
  void start();

  /**
   * Closes the pool; executeAsync then fails until start is called again.
   */
  void shutdown();

  /**
   * Later calls go through this proxy; null leaves the JVM proxy settings in charge.
   */
  void setProxyHttpHost(HttpHost proxyHttpHost);
}
