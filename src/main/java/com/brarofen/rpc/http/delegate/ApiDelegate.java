package com.brarofen.rpc.http.delegate;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * One API call: the request to send and how its response becomes a result.
 *
 * @param <T> the result
 * @param <E> what processing the response may throw
 */
public interface ApiDelegate<T, E extends Exception> {

  /**
   * DataClientCache buffers the response body before processResponse, so the body can be read more
   * than once.
   */
  HttpUriRequest getHttpRequest();

  T processResponse(HttpResponse response) throws E;
}
