/*
 * Builds a crash report with the sink's device package and hands it to the sink's onEventSync
 * rather than to sendEvent. UiLogManager runs it directly on the reporting thread instead of
 * posting it. It has no catch block, so any runtime failure reaches that caller whatever
 * rethrowErrors is set to.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ApplicationCrashEvent;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;

class CrashEventTask implements Runnable {

  final UiLogManager manager;
  private final ApplicationCrashEvent.Builder crashEvent;

  CrashEventTask(UiLogManager manager, ApplicationCrashEvent.Builder crashEvent) {
    this.manager = manager;
    this.crashEvent = crashEvent;
  }

  @Override
  public void run() {
    LogReportEvent.Builder crashLog = new LogReportEvent.Builder();
    EventPackage.Builder crashEventPackage = new EventPackage.Builder();
    crashEventPackage.crash_event(crashEvent.build());
    crashLog.event_package(crashEventPackage.build());
    ExtraPackage.Builder extraPackage = new ExtraPackage.Builder();
    extraPackage.device_package(manager.eventSink.getDevicePackage());
    crashLog.extra_package(extraPackage.build());
    manager.eventSink.onEventSync(crashLog);
  }
}
