/*
 * X509TrustManager installed in SslConnection's fallback context. It reports no accepted issuers
 * and accepts every client chain. For server chains it throws nothing; it only calls remove for
 * one OID on the critical-extension set of each certificate.
 */
package com.brarofen.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return new X509Certificate[0];
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) {
    // Null entries are skipped, as are certificates whose critical-extension set is null.
    for (X509Certificate cert : chain) {
      if (cert != null && cert.getCriticalExtensionOIDs() != null) {
        cert.getCriticalExtensionOIDs().remove("2.5.29.15");
      }
    }
  }
}
