/*
 * Mutable holder for one log request: the provider it belongs to, plus a URL, vertical, log
 * context and parameters set after construction.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.LogPackageProvider;
import com.brarofen.logv3.model.packages.UrlPackage;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class LogRequest {
  final LogPackageProvider host;
  String url;
  UrlPackage.Vertical vertical;
  LogContext logContext;
  List<BasicNameValuePair> params;

  LogRequest(LogPackageProvider host) {
    this.host = host;
  }
}
