package com.brarofen.rpc.http.callback;

/**
 * Receives the outcome of an asynchronous call.
 */
public interface Callback<T, E extends Exception> {

  void onSuccess(T result);

  /**
   * Called with what made the call fail, in place of a result.
   */
  void onException(E exception);
}
