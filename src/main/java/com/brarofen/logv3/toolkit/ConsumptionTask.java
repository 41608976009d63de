/*
 * Sends a real-time consumption report built from an event builder and an extras builder that the
 * caller supplies. UiLogManager stamps the event with the current and from pages before it queues
 * this task. The builders are stored by reference and built later on the handler thread, so
 * changes the caller makes to them after posting can still reach the report.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ConsumptionEvent;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;

class ConsumptionTask implements Runnable {

  final UiLogManager manager;
  private final ConsumptionEvent.Builder consumptionEvent;
  private final ExtraPackage.Builder extraPackage;

  ConsumptionTask(
      UiLogManager manager,
      ConsumptionEvent.Builder consumptionEvent,
      ExtraPackage.Builder extraPackage) {
    this.manager = manager;
    this.consumptionEvent = consumptionEvent;
    this.extraPackage = extraPackage;
  }

  @Override
  public void run() {
    try {
      LogReportEvent.Builder consumption = new LogReportEvent.Builder();
      EventPackage.Builder consumptionEventPackage = new EventPackage.Builder();
      consumptionEventPackage.consumption_event(consumptionEvent.build());
      consumption.event_package(consumptionEventPackage.build());
      consumption.extra_package(extraPackage.build());
      manager.sendEvent(consumption.real_time(true));
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
