package com.brarofen.logv3;

import com.brarofen.logv3.model.packages.LogReportEvent;

import java.util.List;

/**
 * Told by the {@link LogSender} after each upload, on the sender's thread.
 */
public interface LogCallback {

  /**
   * success is true only for an HTTP 200 reply; events is the batch that was sent.
   */
  void onLogSent(List<LogReportEvent> events, boolean success);
}
