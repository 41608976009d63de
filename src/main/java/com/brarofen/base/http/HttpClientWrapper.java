/*
 * Passes each request to the HttpClient given at construction and returns its response, letting
 * IOException propagate to the caller.
 */
package com.brarofen.base.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * Runs requests on one shared Apache HttpClient.
 */
public class HttpClientWrapper {

  private final HttpClient httpClient;

  public HttpClientWrapper(HttpClient httpClient) {
    this.httpClient = httpClient;
  }

  public HttpResponse execute(HttpUriRequest request) throws IOException {
    return httpClient.execute(request);
  }
}
