/*
 * Reports an application start in real time after adjusting the manager's navigation state. A NEW
 * start clears all four recorded pages, and any start other than RESTART hands the launch source
 * to the event sink. The task runs on the manager's handler thread, so these writes keep their
 * order with the other tasks posted to the same handler.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ApplicationStartEvent;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.LogReportEvent;

class AppStartTask implements Runnable {

  final UiLogManager manager;

  private final LaunchSourcePackage launchSource;
  private final ApplicationStartEvent startEvent;

  AppStartTask(UiLogManager manager,
      LaunchSourcePackage launchSourcePackage, ApplicationStartEvent event) {
    this.manager = manager;
    this.launchSource = launchSourcePackage;
    this.startEvent = event;
  }

  @Override
  public void run() {
    try {
      // A new start clears the recorded navigation state
      if (startEvent.reason == ApplicationStartEvent.Reason.NEW) {
        manager.referClickPage = null;
        manager.fromClickPage = null;
        manager.fromPage = null;
        manager.currentPage = null;
      }
      // A RESTART keeps whatever launch source the sink already holds; NEW and every other reason
      // replace it.
      if (startEvent.reason != ApplicationStartEvent.Reason.RESTART) {
        manager.eventSink.setLaunchSource(launchSource);
      }
      LogReportEvent.Builder newLog = new LogReportEvent.Builder();
      EventPackage.Builder newEventPackage = new EventPackage.Builder();
      newEventPackage.start_event(startEvent);

      newLog.event_package(newEventPackage.build());
      // This extra package stays empty, while the active and crash reports attach the sink's
      // device package.
      newLog.extra_package(new ExtraPackage.Builder().build());

      manager.sendEvent(newLog.real_time(true));
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
