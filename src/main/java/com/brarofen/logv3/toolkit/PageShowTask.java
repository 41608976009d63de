/*
 * Reports a page show and advances the page history. It skips views without a URL and views whose
 * URL repeats the current page's URL. Otherwise it moves currentPage into fromPage, stores the new
 * view as currentPage, and sends a real-time show event that also carries the refer and from
 * clicks. Because it runs on the manager's handler thread, its reads and writes of these fields
 * are serialised with the other posted tasks.
 */
package com.brarofen.logv3.toolkit;

import android.text.TextUtils;
import android.util.Log;

import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.ShowEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class PageShowTask implements Runnable {

  final UiLogManager manager;
  private final LogTreeNode view;
  
  PageShowTask(UiLogManager manager, LogTreeNode view) {
    this.manager = manager;
    this.view = view;
  }

  @Override
  public void run() {
    try {
      final BuilderPair showPair = manager.converter.createBuilderPair(view);
      LogReportEvent.Builder showLog = new LogReportEvent.Builder();
      EventPackage.Builder showEventPackage = new EventPackage.Builder();
      ShowEvent.Builder showEvent = new ShowEvent.Builder();
      ViewLogPackage.Builder viewLogPackage = showPair.viewLogBuilder;

      // The duplicate check is exact string equality. With current page a/b, a new view at a/b
      // sends nothing, while a/b#t is a different string and is reported.
      if (viewLogPackage.url_package == null
          || TextUtils.isEmpty(viewLogPackage.url_package.url)) {
        // omit log without URL
        return;
      } else if (manager.currentPage != null && manager.currentPage.url_package != null
          && manager.currentPage.url_package.url != null
          && manager.currentPage.url_package.url.equals(viewLogPackage.url_package.url)) {
        // omit duplicate show
        return;
      }

      // This runs before the event is built, so from_click already reflects whether this URL
      // leaves the last clicked page.
      manager.updateFromClick(viewLogPackage.url_package.url);
      // fromPage must be taken before currentPage is overwritten on the next line; otherwise both
      // would hold the new view.
      manager.fromPage = new ViewLogPackage.Builder(manager.currentPage).build();
      manager.currentPage = viewLogPackage.build();
      showEvent.type(ShowEvent.Type.PAGE)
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

      // The debug line is written only after the report was handed to sendEvent.
      Log.d(UiLogManager.class.getSimpleName(), "[Page Show] " + viewLogPackage.url_package.url);
    } catch (RuntimeException e) {
      if (manager.rethrowErrors) {
        throw e;
      }
      ErrorLogger.logError(e);
    }
  }
}
