/*
 * Times the phases of each request. begin starts a new TrackInfo, and each later record call
 * stores the time since the previous call or since begin. Phases must therefore be recorded in
 * order after begin. Calling record before the first begin hits a null current.
 */
package com.brarofen.net;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

class TrackRecorder {

  private List<TrackInfo> trackInfos = new ArrayList<TrackInfo>();

  private TrackInfo current;

  private long lastTimestamp;

  /**
   * Each begin appends a new entry, and earlier entries are kept.
   */
  public void begin(String url) {
    current = new TrackInfo();
    trackInfos.add(current);
    lastTimestamp = SystemClock.uptimeMillis();
    current.url = url;
  }

  public void recordIp(String ip) {
    current.ip = ip;
    // For example, begin at 1000 ms and recordIp at 1040 give 40, then recordConnect at 1100 gives
    // 60.
    current.ipResolveDuration = elapsedSinceLast();
  }

  public void recordConnect() {
    current.connectDuration = elapsedSinceLast();
  }

  public void recordHeaders() {
    current.headerReceiveDuration = elapsedSinceLast();
  }

  public void recordBody() {
    current.bodyReceiveDuration = elapsedSinceLast();
  }

  private long elapsedSinceLast() {
    long currentTime = SystemClock.uptimeMillis();
    long duration = currentTime - lastTimestamp;
    lastTimestamp = currentTime;
    return duration;
  }

  public List<TrackInfo> getTrackInfos() {
    // Returns the live list, not a copy.
    return trackInfos;
  }
}
