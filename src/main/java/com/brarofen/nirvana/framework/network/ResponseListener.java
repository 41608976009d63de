package com.brarofen.nirvana.framework.network;

/**
 * Called with each parsed result before it is delivered.
 */
public interface ResponseListener<T> {
  void onResponse(T response);
}
