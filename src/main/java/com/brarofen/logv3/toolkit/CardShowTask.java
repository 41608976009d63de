/*
 * Reports a card show in real time. The converter turns the given log tree into a view package and
 * merged extras. The event carries that view with the manager's current fromPage, referClickPage
 * and fromClickPage. Unlike a page show, it only reads the navigation fields, so card shows never
 * change the page or click history and are never skipped as duplicates.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.ShowEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class CardShowTask implements Runnable {

  final UiLogManager manager;
  private final LogTreeNode view;
  
  CardShowTask(UiLogManager manager, LogTreeNode view) {
    this.manager = manager;
    this.view = view;
  }

  @Override
  public void run() {
    try {
      // createBuilderPair throws a RuntimeException when no node in the tree has a presenter, or
      // when sibling nodes both carry a page URI; the catch below handles both.
      final BuilderPair showPair = manager.converter.createBuilderPair(view);
      LogReportEvent.Builder showLog = new LogReportEvent.Builder();
      EventPackage.Builder showEventPackage = new EventPackage.Builder();
      ShowEvent.Builder showEvent = new ShowEvent.Builder();
      ViewLogPackage.Builder viewLogPackage = showPair.viewLogBuilder;

      showEvent.type(ShowEvent.Type.CARD)
          .view(viewLogPackage.build())
          .from_page(
              new ViewLogPackage.Builder(manager.fromPage).build())
          .refer_click(
              new ViewLogPackage.Builder(manager.referClickPage).build())
          .from_click(
              new ViewLogPackage.Builder(manager.fromClickPage).build());

      showEventPackage.show_event(showEvent.build());
      showLog.event_package(showEventPackage.build());

      ExtraPackage.Builder extraPackage = showPair.extraBuilder;
      showLog.extra_package(extraPackage.build());
      manager.sendEvent(showLog.real_time(true));
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
