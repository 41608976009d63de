/*
 * Reports a click in real time and advances the click history. The converter builds the clicked
 * view's package, and updateFromClick may promote the previous click to fromClickPage. The event
 * records the clicked view with the refer and from clicks, and then the clicked view becomes
 * referClickPage for later events.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ClickEvent;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ClickTask implements Runnable {

  final UiLogManager manager;
  private final LogTreeNode view;

  ClickTask(UiLogManager manager, LogTreeNode view) {
    this.manager = manager;
    this.view = view;
  }

  @Override
  public void run() {
    try {
      final BuilderPair clickPair =
          manager.converter.createBuilderPair(view);
      LogReportEvent.Builder clickLog = new LogReportEvent.Builder();
      EventPackage.Builder clickEventPackage = new EventPackage.Builder();
      ClickEvent.Builder clickEvent = new ClickEvent.Builder();
      ViewLogPackage.Builder clickTarget = clickPair.viewLogBuilder;
      // This must run before the click fields are read below, so from_click already reflects
      // whether the new URL leaves the previously clicked page. For example, a previous click at
      // a/b#x and a new click at a/b#y share a/b before '#', so fromClickPage stays as it was.
      manager.updateFromClick(clickTarget.url_package.url);
      // refer_click is read here, before the next statement overwrites referClickPage with this
      // click, so the event names the previous click and not itself.
      clickEvent.click(clickTarget.build())
          .refer_click(new ViewLogPackage.Builder(manager.referClickPage).build())
          .from_click(
              new ViewLogPackage.Builder(manager.fromClickPage).build());
      // Update refer_click to this clicked item
      manager.referClickPage = clickTarget.build();

      clickEventPackage.click_event(clickEvent.build());
      clickLog.event_package(clickEventPackage.build());
      ExtraPackage.Builder extraPackage = clickPair.extraBuilder;
      clickLog.extra_package(extraPackage.build());
      manager.sendEvent(clickLog.real_time(true));
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
