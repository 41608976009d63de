package com.brarofen.logv3;

import com.brarofen.logv3.model.packages.DevicePackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.LogReportEvent;

/**
 * Where the UI log manager hands its finished events.
 */
public interface LogEventSink {

  DevicePackage getDevicePackage();

  /**
   * Later events carry the new launch source in their common package.
   */
  void setLaunchSource(LaunchSourcePackage launchSource);

  /** Queues the event; it is sent by the policy its real_time flag selects. */
  void onEvent(LogReportEvent.Builder event);

  /** Sends the event at once on the calling thread. */
  void onEventSync(LogReportEvent.Builder event);
}
