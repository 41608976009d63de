/*
 * Sends each delegate's request on a shared Apache HTTP client and turns the response into the
 * delegate's result, either on the caller's thread or on a thread pool. The asynchronous path
 * calls execute on a pool thread, then reports the result or failure to the callback, directly or
 * posted to a Handler. The pool exists only between start() and shutdown(), and executeAsync
 * outside that window throws IllegalStateException. setProxyHttpHost swaps in a whole new client,
 * which later requests use.
 */
package com.brarofen.rpc.http.client;

import android.os.Handler;

import com.brarofen.rpc.http.callback.Callback;
import com.brarofen.rpc.http.delegate.ApiDelegate;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.BufferedHttpEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The {@link DataApi} that does the work: runs each delegate's request on an HTTP client, here or
 * on a pool that {@link #start()} and {@link #shutdown()} open and close. Nothing is kept in the
 * cache directory: the app sends only POSTs through this client, and their responses are not
 * cached.
 */
public class DataClientCache implements DataApi {

  /**
   * Connect timeout 60 s and read timeout 30 s, used for every client this class builds, including
   * the proxied one.
   */
  private static final int CONNECTION_TIMEOUT_MS = 60000;
  private static final int SOCKET_TIMEOUT_MS = 30000;

  /**
   * Volatile so that pool threads see a client set by setProxyHttpHost; a request already running
   * keeps the client it read.
   */
  private volatile HttpClient httpClient =
      HttpClientFactory.newInstance(CONNECTION_TIMEOUT_MS, SOCKET_TIMEOUT_MS);
  private ExecutorService pool;

  public DataClientCache(String cacheDir) {
  }

  @Override
  public <T, E extends Exception> T execute(ApiDelegate<T, E> delegate) {
    try {
      HttpResponse response = httpClient.execute(delegate.getHttpRequest());
      HttpEntity entity = response.getEntity();
      if (entity != null) {
        // Reading the body into memory hands the connection back to the client.
        response.setEntity(new BufferedHttpEntity(entity));
      }
      return delegate.processResponse(response);
    } catch (RuntimeException e) {
      // Unchecked exceptions pass through unchanged, and checked ones, including the delegate's E,
      // are wrapped below, so callers only ever see a RuntimeException.
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public <T, E extends Exception> Future<T> executeAsync(ApiDelegate<T, E> delegate,
      Callback<T, ExecutionException> callback) {
    return executeAsync(delegate, callback, null);
  }

  @Override
  public <T, E extends Exception> Future<T> executeAsync(final ApiDelegate<T, E> delegate,
      final Callback<T, ExecutionException> callback, final Handler handler) {
    return getPool().submit(new Callable<T>() {
      @Override
      public T call() {
        try {
          final T result = execute(delegate);
          deliver(handler, new Runnable() {
            @Override
            public void run() {
              callback.onSuccess(result);
            }
          });
          return result;
        } catch (final RuntimeException e) {
          deliver(handler, new Runnable() {
            @Override
            public void run() {
              // The callback gets the wrapped checked exception when there is one, else the
              // RuntimeException itself; an IOException from the client, for example, arrives as
              // ExecutionException(IOException).
              callback.onException(new ExecutionException(e.getCause() != null ? e.getCause() : e));
            }
          });
          // Rethrowing makes Future.get fail with the same cause the callback got.
          throw e;
        }
      }
    });
  }

  /**
   * With no handler the report runs on the pool thread.
   */
  private static void deliver(Handler handler, Runnable report) {
    if (handler == null) {
      report.run();
    } else {
      handler.post(report);
    }
  }

  private synchronized ExecutorService getPool() {
    if (pool == null) {
      throw new IllegalStateException("DataClientCache is shut down");
    }
    return pool;
  }

  @Override
  public synchronized void start() {
    if (pool == null) {
      pool = Executors.newCachedThreadPool();
    }
  }

  @Override
  public synchronized void shutdown() {
    if (pool != null) {
      // Queued and running calls still finish; a later start() makes a fresh pool.
      pool.shutdown();
      pool = null;
    }
  }

  @Override
  public void setProxyHttpHost(HttpHost proxyHttpHost) {
    httpClient = HttpClientFactory.newInstance(CONNECTION_TIMEOUT_MS, SOCKET_TIMEOUT_MS,
        proxyHttpHost);
  }
}
