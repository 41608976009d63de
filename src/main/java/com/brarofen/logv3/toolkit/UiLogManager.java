/*
 * Front end for UI logging. Each report method wraps its arguments in a task and posts it to one
 * background HandlerThread, so event building and the four navigation fields are handled in
 * posting order on a single thread. Crash reports are the exception and run on the caller's
 * thread. Tasks build view packages through the ViewPackageConverter and hand finished builders to
 * the LogEventSink.
 */
package com.brarofen.logv3.toolkit;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.brarofen.logv3.LogEventSink;
import com.brarofen.logv3.model.packages.ApplicationCrashEvent;
import com.brarofen.logv3.model.packages.ApplicationStartEvent;
import com.brarofen.logv3.model.packages.ConsumptionEvent;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;

public class UiLogManager {

  private final Handler handler;
  /**
   * When true, task failures propagate out of run instead of going to ErrorLogger.
   */
  boolean rethrowErrors = false;
  
  final LogEventSink eventSink;
  final BuilderFactory converter;

  /**
   * The posted tasks write these navigation fields; reportConsumption and reportCrash read them on
   * the calling thread.
   */
  ViewLogPackage currentPage;
  ViewLogPackage fromPage;
  ViewLogPackage referClickPage;
  ViewLogPackage fromClickPage;
  
  UiLogManager(final LogEventSink eventSink) {
    this.eventSink = eventSink;
    this.converter = new ViewPackageConverter();

    // Start working thread
    HandlerThread childWorkingThread = new HandlerThread("ui-log-v3-handler");
    // The thread must be started before getLooper is called, since the handler binds to that
    // thread's looper.
    childWorkingThread.start();
    this.handler = new Handler(childWorkingThread.getLooper());
  }

  void reportActive() {
    handler.post(new ActiveEventTask(this));
  }

  void reportAppStart(final LaunchSourcePackage lsp, final ApplicationStartEvent event) {
    handler.post(new AppStartTask(this, lsp, event));
  }

  void clearCurrentPage() {
    handler.post(new ClearCurrentPageTask(this));
  }

  void reportPageShow(final LogTreeNode viewLogTree) {
    handler.post(new PageShowTask(this, viewLogTree));
  }

  void reportCardShow(final LogTreeNode viewLogTree) {
    handler.post(new CardShowTask(this, viewLogTree));
  }

  void reportClick(LogTreeNode view) {
    handler.post(new ClickTask(this, view));
  }

  void reportConsumption(ConsumptionEvent.Builder consumptionEvent,
      ExtraPackage.Builder extraPackage) {
    // currentPage and fromPage are read here on the caller's thread at posting time, not when the
    // task later runs.
    handler.post(
        new ConsumptionTask(this, consumptionEvent.view(currentPage).from_page(fromPage),
            extraPackage));
  }

  void reportTask(TaskEvent.Builder task, ExtraPackage.Builder extraPackage) {
    handler.post(new TaskEventTask(this, task, extraPackage));
  }

  /**
   * Only currentPage is attached to the crash event, and it is read on the calling thread.
   */
  void reportCrash(ApplicationCrashEvent.Builder crashEvent) {
    // Runs on the calling thread instead of the handler thread.
    new CrashEventTask(this, crashEvent.view(currentPage)).run();
  }

  /**
   * Every task except CrashEventTask delivers its report through this method; the crash task calls
   * eventSink.onEventSync directly.
   */
  void sendEvent(LogReportEvent.Builder event) {
    eventSink.onEvent(event);
  }

  /**
   * Compares the new URL with the last clicked view's URL. With no last click, fromClickPage is
   * cleared, and when both URLs are null it is kept. When the URLs differ only after '#', it is
   * kept: a/b#1 against a/b#2 share a/b. A different base, such as a/c against a/b, or a null on
   * exactly one side, copies the last click into fromClickPage.
   */
  void updateFromClick(String newUrl) {
    // Keep the last click as "from_click" when the new URL leaves the clicked page
    if (referClickPage == null) {
      fromClickPage = null;
    } else if (newUrl == null && referClickPage.url_package.url == null) {
      // Both old page and new page has no URL, do nothing.
    } else if (newUrl != null && referClickPage.url_package.url != null) {
      if (newUrl.equals(referClickPage.url_package.url)
          || TextUtils.equals(
              newUrl.split("#")[0], referClickPage.url_package.url.split("#")[0])) {
        // Omit saving "from_click" when in same page or from an anchor
      } else {
        fromClickPage = new ViewLogPackage.Builder(referClickPage).build();
      }
    } else {
      fromClickPage = new ViewLogPackage.Builder(referClickPage).build();
    }
  }
}
