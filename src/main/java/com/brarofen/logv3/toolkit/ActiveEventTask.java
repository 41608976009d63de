/*
 * Builds a real-time report that carries an empty application-active event and the sink's device
 * package, then sends it through the manager. UiLogManager posts it to its handler thread.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ApplicationActiveEvent;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;

class ActiveEventTask implements Runnable {

  final UiLogManager manager;

  ActiveEventTask(UiLogManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    try {
      LogReportEvent.Builder activeLog = new LogReportEvent.Builder();
      EventPackage.Builder activeEvent = new EventPackage.Builder();
      activeEvent.active_event(new ApplicationActiveEvent.Builder().build());
      activeLog.event_package(activeEvent.build());
      ExtraPackage.Builder extraPackage = new ExtraPackage.Builder();
      extraPackage.device_package(manager.eventSink.getDevicePackage());
      activeLog.extra_package(extraPackage.build());
      manager.sendEvent(activeLog.real_time(true));
    } catch (RuntimeException e) {
      // A runtime failure propagates only when rethrowErrors is set; otherwise it is passed to
      // ErrorLogger and does not escape run.
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
