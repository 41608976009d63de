package com.brarofen.net;

/** Lifecycle of the requests of an AsyncHttpClient, called on the main thread. */
public interface RequestListener {

  /**
   * Always the first call for an id, posted by execute before any other event.
   */
  void onRequestStart(long requestId);

  /** The response headers arrived with a success status; the body follows. */
  void onRequestConnected(long requestId);

  /** The body is complete at the request's file path. */
  void onRequestCompleted(long requestId);

  /** The request's response holds the HttpException. */
  void onRequestFailed(long requestId);
}
