/*
 * Holds the result of one HTTP request: URL, status, headers, server IP, error, duration and
 * content length, together with a TrackRecorder of phase timings. Package-private setters and
 * reset let the client fill in one instance and reuse it. reset clears every field except the
 * tracker, so track entries keep building up across reuses.
 */
package com.brarofen.net;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.List;

public class HttpResponse {
  private String url;

  private Headers headers = new Headers();

  private String ip;

  private int statusCode;

  private HttpException exception;

  private long duration;

  /**
   * A value of -1 means the length is unknown. reset sets it back to this value.
   */
  private long contentLength = -1;

  TrackRecorder tracker = new TrackRecorder();

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isChunked() {
    // getHeader lowercases the name, so this matches "transfer-encoding" in any case. The value
    // comparison also ignores case.
    String encoding = headers.getHeader("Transfer-Encoding");
    return "chunked".equalsIgnoreCase(encoding);
  }

  public String getCharset() {
    // Returns the charset parameter of Content-Type only if the JVM supports it. A missing header,
    // a missing parameter, an unsupported name or an illegal name all give null.
    Multimap contentType = Multimap.parseSemicolonDelimited(headers.getHeader("Content-Type"));
    if (contentType != null) {
      String charset = contentType.getString("charset");
      try {
        if (charset != null && Charset.isSupported(charset)) {
          return charset;
        }
      } catch (IllegalCharsetNameException e) {
        return null;
      }
    }
    return null;
  }

  long parseContentLength() {
    try {
      // A missing header passes null to parseLong, which throws. That case, like a non-numeric
      // value, becomes -1.
      return Long.parseLong(headers.getHeader("Content-Length"));
    } catch (Exception e) {
      return -1;
    }
  }

  public Headers getHeaders() {
    return headers;
  }

  public String getIp() {
    return ip;
  }

  void setIp(String ip) {
    this.ip = ip;
  }

  public HttpException getException() {
    return exception;
  }

  void setException(HttpException exception) {
    this.exception = exception;
  }

  public long getDuration() {
    return duration;
  }

  void setDuration(long duration) {
    this.duration = duration;
  }

  public long getContentLength() {
    return contentLength;
  }

  void setContentLength(long contentLength) {
    this.contentLength = contentLength;
  }

  void reset(String url) {
    this.url = url;
    this.statusCode = 0;
    this.exception = null;
    this.contentLength = -1;
    this.ip = null;
    this.duration = 0;
    // A new Headers is created instead of clearing the old one. Any Headers reference handed out
    // earlier keeps the previous values.
    headers = new Headers();
  }

  public List<TrackInfo> getTrackInfos() {
    return tracker.getTrackInfos();
  }
}
