package com.brarofen.net;

/** Timings of one request: each duration runs from the previous step to this one. */
public class TrackInfo {
  public String url;
  public String ip;
  /**
   * Durations follow the step order: name lookup, connect, headers, body.
   */
  public long ipResolveDuration;
  public long connectDuration;
  public long headerReceiveDuration;
  public long bodyReceiveDuration;
}
