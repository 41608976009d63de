package com.brarofen.logv3.toolkit;

/**
 * A page uri set on a view; nested pages join their uris as path segments.
 */
public class LogContext {

  private final String uri;
  private final boolean endsPath;

  public LogContext(String uri, boolean endsPath) {
    this.uri = uri;
    this.endsPath = endsPath;
  }

  public String getUri() {
    return uri;
  }

  /** True when a url may end with this segment. */
  public boolean endsPath() {
    return endsPath;
  }

  @Override
  public String toString() {
    // The bare uri, for joining into paths.
    return uri;
  }
}
