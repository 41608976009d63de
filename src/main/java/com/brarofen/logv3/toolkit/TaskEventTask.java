/*
 * Sends a task event report from caller-supplied event and extras builders, and it is the only
 * task that passes real_time(false). The builders are built later on the handler thread, so
 * changes the caller makes after posting can still reach the report. Failures follow the same
 * rethrowErrors rule as the other tasks.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.TaskEvent;

class TaskEventTask implements Runnable {

  final UiLogManager manager;
  private final TaskEvent.Builder taskEvent;
  private final ExtraPackage.Builder extraPackage;

  TaskEventTask(
      UiLogManager manager,
      TaskEvent.Builder taskEvent,
      ExtraPackage.Builder extraPackage) {
    this.manager = manager;
    this.taskEvent = taskEvent;
    this.extraPackage = extraPackage;
  }

  @Override
  public void run() {
    try {
      LogReportEvent.Builder taskLog = new LogReportEvent.Builder();
      EventPackage.Builder taskEventPackage = new EventPackage.Builder();
      taskEventPackage.task_event(taskEvent.build());
      taskLog.event_package(taskEventPackage.build());
      taskLog.extra_package(extraPackage.build());
      manager.sendEvent(taskLog.real_time(false));
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
