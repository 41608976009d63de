/*
 * Acts as the single process-wide entry point for UI logging. init builds a LogSender and
 * UiLogManager, starts an ANR watchdog, and installs itself as the default uncaught-exception
 * handler. Page, card and click calls turn a view into a chain of LogTreeNodes read from view tags
 * and pass the root to the manager. Card exposure is tracked with a per-view tag: the display
 * check marks each visible card as shown and tells the activity, and logReset clears those marks.
 * Crashes are reported and then handed on to the handler that was installed before.
 */
package com.brarofen.logv3.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.logv3.LogPackageProvider;
import com.brarofen.logv3.LogSender;
import com.brarofen.logv3.model.packages.ApplicationCrashEvent;
import com.brarofen.logv3.model.packages.ApplicationStartEvent;
import com.brarofen.logv3.model.packages.ConsumptionEvent;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.treebuilder.PopupLogTreeBuilder;
import com.brarofen.nirvana.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Turns tagged views into log trees and hands them to the {@link UiLogManager}; it also finds
 * the cards that came into view and reports crashes.
 */
public class LogDispatcher implements LaunchSourceTracker, Thread.UncaughtExceptionHandler {

  private static LogDispatcher instance;

  /**
   * Null until init runs; every report method checks it before use.
   */
  private UiLogManager manager;
  private Thread.UncaughtExceptionHandler defaultHandler;

  public static synchronized LogDispatcher getInstance() {
    if (instance == null) {
      instance = new LogDispatcher();
    }
    return instance;
  }

  /**
   * Starts sending with the app's envelope; events reported before this are dropped.
   */
  public void init(Context context, LogPackageProvider provider) {
    // Each call builds a new sender, a new manager and a new watchdog.
    manager = new UiLogManager(new LogSender(context, provider));
    new ANRWatchDog(manager).start();
    // The identity check keeps a second init from saving this object as its own previous handler,
    // which would make uncaughtException call itself without end.
    if (Thread.getDefaultUncaughtExceptionHandler() != this) {
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
    }
  }

  public static boolean isHiddenGroup(ViewGroup group) {
    // True for INVISIBLE and GONE alike.
    return group.getVisibility() != View.VISIBLE;
  }

  @Override
  public LaunchSourcePackage getLaunchSource(Intent fromIntent) {
    // Always returns an empty launch source, whatever the intent holds.
    return new LaunchSourcePackage.Builder().build();
  }

  @Override
  public void recordAppStart(LaunchSourcePackage launchSource, ApplicationStartEvent start) {
    if (manager != null) {
      // The start is reported first, and then the active state.
      manager.reportAppStart(launchSource, start);
      manager.reportActive();
    }
  }

  public void logPageShow(View page) {
    if (manager != null) {
      manager.reportPageShow(buildTree(null, page));
    }
  }

  public void logCardShow(View input, View card) {
    if (manager != null) {
      manager.reportCardShow(buildTree(input, card));
    }
  }

  public void logClick(View input, View view) {
    if (manager != null) {
      manager.reportClick(buildTree(input, view));
    }
  }

  public void logConsumption(ConsumptionEvent.Builder event, ExtraPackage.Builder extra) {
    if (manager != null) {
      manager.reportConsumption(event, extra);
    }
  }

  public void logTaskEvent(TaskEvent.Builder event, ExtraPackage.Builder extra) {
    if (manager != null) {
      manager.reportTask(event, extra);
    }
  }

  /**
   * Forgets the current page and the cards shown under the view, so both are logged again.
   */
  public void logReset(View view) {
    if (manager != null) {
      manager.clearCurrentPage();
    }
    // The flag is set to false on every view in the subtree rather than removed, so checkDisplay
    // treats each card as new again.
    view.setTag(R.id.card_show_was_shown, false);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        logReset(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // The crash is logged first, and the exception is then passed on so the earlier handler's
    // behaviour still runs; with no earlier handler the trace is only printed.
    if (manager != null) {
      manager.reportCrash(new ApplicationCrashEvent.Builder());
    }
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(thread, ex);
    } else {
      ex.printStackTrace();
    }
  }

  public void scheduleDisplayCheck(View view) {
    // The check later walks the whole window of the view's activity, not only this view.
    view.post(new DisplayCheckTask(view.getContext()));
  }

  /**
   * Tells a listening activity about each card view that is on screen and not yet shown.
   */
  public void checkDisplay(Context context) {
    // A context that is not both an Activity and a LogEventListener, such as an application
    // context, gets no check.
    if (context instanceof Activity && context instanceof LogEventListener) {
      checkDisplay(((Activity) context).getWindow().getDecorView(), (LogEventListener) context);
    }
  }

  private void checkDisplay(View view, LogEventListener listener) {
    // A hidden view hides its whole subtree, so the walk stops here.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // All four must hold: the view is tagged as a card, it is not yet shown, some part of it is on
    // screen, and ViewUtils finds no blocking view.
    if (Boolean.TRUE.equals(view.getTag(R.id.tag_log_view_enable_card_show))
        && !Boolean.TRUE.equals(view.getTag(R.id.card_show_was_shown))
        && view.getGlobalVisibleRect(new Rect()) && ViewUtils.isDisplayBlocked(view) == null) {
      // The view is marked before the listener is called, so a card is reported once until
      // logReset clears the mark.
      view.setTag(R.id.card_show_was_shown, true);
      listener.onLogCardShow(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        checkDisplay(((ViewGroup) view).getChildAt(i), listener);
      }
    }
  }

  /**
   * One node per view from the outermost ancestor down to the view (a popup continues from its
   * anchor, and an input view off that path goes first). Only the nearest view bound with a
   * view package gives its package, so a button in a card logs as the button.
   */
  private static LogTreeNode buildTree(View input, View view) {
    // The chain runs root first, for example decor, list, card, button.
    List<View> chain = ancestors(view);
    // An input already on the view's path adds nothing; otherwise its ancestors are put in front,
    // so the view's chain hangs under the input's.
    if (input != null && !chain.contains(input)) {
      chain.addAll(0, ancestors(input));
    }
    // The scan runs from the leaf up and stops at the first tagged view. For the chain decor,
    // list, card*, text, where only the card is tagged, the index is 2. A value of -1 means no
    // node gets a presenter.
    int presenterIndex = -1;
    for (int i = chain.size() - 1; i >= 0 && presenterIndex < 0; i--) {
      if (chain.get(i).getTag(R.id.tag_log_view_packages) != null) {
        presenterIndex = i;
      }
    }
    LogTreeNode root = null;
    LogTreeNode node = null;
    for (int i = 0; i < chain.size(); i++) {
      View v = chain.get(i);
      // Each node is the only child of the one before it, so the tree is a straight line from the
      // root down to the target view.
      LogTreeNode child = new LogTreeNode((String) v.getTag(R.id.tag_log_module), node);
      if (node == null) {
        root = child;
      } else {
        node.addChild(child);
      }
      node = child;
      node.setTarget((LogContext) v.getTag(R.id.tag_log_page_uri));
      node.setExtraBuilder((ExtraPackage.Builder) v.getTag(R.id.tag_log_extra_packages));
      node.setIndexPackage((ViewLogPackage.IndexPackage) v.getTag(R.id.tag_log_index_packages));
      if (i == presenterIndex) {
        node.setPresenter((LogFragmentState) v.getTag(R.id.tag_log_view_packages));
      }
    }
    return root;
  }

  private static List<View> ancestors(View view) {
    LinkedList<View> chain = new LinkedList<View>();
    for (View v = view; v != null;) {
      chain.addFirst(v);
      // The walk climbs through parents. A view whose parent is not a View continues from the
      // anchor that PopupLogTreeBuilder gives it, and the loop ends once that is null.
      v = v.getParent() instanceof View ? (View) v.getParent() : PopupLogTreeBuilder.getAnchorView(v);
    }
    return chain;
  }
}
