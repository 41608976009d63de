/*
 * Wraps one request: loadData builds it through createRequest, with this object as both listener
 * and error listener, tells every listener that a REFRESH started, then sends it. The response
 * becomes a one-item PageResult. Both outcomes are delivered to the listeners on the main thread,
 * each loop over a copy of the listener list.
 */
package com.brarofen.nirvana.framework.network.page;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarofen.nirvana.framework.network.CachedRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A one-shot load of a single response, announced to the listeners as a refresh on the main
 * thread.
 */
public abstract class DataLoader<T> implements Response.Listener<T>, Response.ErrorListener {

  /**
   * Shared by all instances; both outcomes are posted here, so listeners run on the main thread
   * whatever thread the response comes back on.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final List<DataLoadListener<T>> listeners = new ArrayList<DataLoadListener<T>>();

  protected abstract CachedRequest<T> createRequest(Response.Listener<T> listener,
                                                    Response.ErrorListener errorListener);

  public abstract String getRequestKey();

  public void addListener(DataLoadListener<T> listener) {
    // A listener that is already registered is not added again.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void loadData() {
    CachedRequest<T> request = createRequest(this, this);
    // When createRequest returns null, nothing is sent and no listener hears even of a start.
    if (request != null) {
      // Looping over a copy lets a listener register another during its callback without
      // disturbing the loop.
      for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
        l.onLoadStart(DataLoadListener.Op.REFRESH);
      }
      request.send();
    }
  }

  @Override
  public void onResponse(T response) {
    // The single response becomes the only item of the result.
    final PageResult<T> result = new PageResult<T>(0, 1, Collections.singletonList(response));
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
          l.onLoadSuccess(DataLoadListener.Op.REFRESH, result);
        }
      }
    });
  }

  @Override
  public void onErrorResponse(final VolleyError error) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
          l.onLoadError(DataLoadListener.Op.REFRESH, error);
        }
      }
    });
  }
}
