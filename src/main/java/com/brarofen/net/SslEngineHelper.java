package com.brarofen.net;

import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

class SslEngineHelper {

  /** Sends the host name (SNI) in the handshake; the port is not needed for that. */
  static void configure(SSLEngine engine, String host, int port) {
    SSLParameters params = engine.getSSLParameters();
    // SNIHostName throws IllegalArgumentException for a host it cannot accept as a server name.
    params.setServerNames(Collections.singletonList(new SNIHostName(host)));
    engine.setSSLParameters(params);
  }
}
