package com.brarofen.rpc.http.client;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Builds HTTP clients that follow the JVM's proxy settings (http.proxyHost, http.proxyPort).
 * They speak plain http only, which is all the app's endpoints use: Android's own copy of the old
 * org.apache.http.conn.ssl classes shadows the ones the client's TLS socket factory needs.
 */
public final class HttpClientFactory {

  /**
   * Only static factories; never instantiated.
   */
  private HttpClientFactory() {}

  public static HttpClient newInstance(int connectionTimeoutMs, int socketTimeoutMs) {
    // No fixed proxy: the JVM's proxy properties decide.
    return newInstance(connectionTimeoutMs, socketTimeoutMs, null);
  }

  /** A client that sends every request through the given proxy, if not null. */
  static HttpClient newInstance(int connectionTimeoutMs, int socketTimeoutMs, HttpHost proxy) {
    // The connect timeout bounds opening a connection; the socket timeout bounds each wait for
    // data.
    RequestConfig config = RequestConfig.custom().setConnectTimeout(connectionTimeoutMs)
        .setSocketTimeout(socketTimeoutMs).build();
    // Only "http" is registered, so an https request finds no socket factory and fails.
    PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
        RegistryBuilder.<ConnectionSocketFactory>create()
            .register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
    // useSystemProperties reads the JVM proxy settings; a non-null proxy set here takes precedence
    // for every request.
    return HttpClientBuilder.create().useSystemProperties().setConnectionManager(connections)
        .setDefaultRequestConfig(config).setProxy(proxy).build();
  }
}
