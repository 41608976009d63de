package com.brarofen.nirvana.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.logv3.LogPackageProvider;
import com.brarofen.logv3.model.packages.ApplicationStartEvent;
import com.brarofen.logv3.model.packages.CardPackage;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.FeedPackage;
import com.brarofen.logv3.model.packages.ResourcePackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.LogContext;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.logv3.toolkit.LogFragmentState;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's entry to view logging: binds log data to views as tags and reports page shows, card
 * shows, clicks, task events and app starts through the {@link LogDispatcher}.
 */
public class Logger {

  /**
   * A single background thread sends the impression pings one at a time, off the thread that logs
   * the card show.
   */
  private static final Executor urlLogExecutor = Executors.newSingleThreadExecutor();

  private final LogDispatcher dispatcher = LogDispatcher.getInstance();
  /**
   * Activities created and not yet destroyed. Only a create while this is 0 can start a session.
   */
  private int createdActivities;
  private boolean leftByUser;

  public Logger(Context context, LogPackageProvider provider) {
    dispatcher.init(context, provider);
  }

  /**
   * Subclasses supply an item's log packages; each is null by default.
   */
  protected ResourcePackage buildResourcePackage(NirvanaItem item) {
    return null;
  }

  protected FeedPackage buildFeedPackage(NirvanaItem item) {
    return null;
  }

  protected ContentPackage buildContentPackage(NirvanaItem item) {
    return null;
  }

  protected CardPackage buildCardPackage(NirvanaItem item) {
    return null;
  }

  /** The first activity of the process, created afresh, starts a new session. */
  public void logActivityCreate(Activity activity, Intent intent, Bundle savedInstanceState) {
    // The count grows on every create, even when no start is logged, so it stays paired with
    // logDestroy.
    if (createdActivities++ == 0 && savedInstanceState == null) {
      logAppStart(intent, ApplicationStartEvent.Reason.NEW);
    }
  }

  /** A new intent after the user left is a new launch. */
  public void logNewIntent(Activity activity, Intent intent) {
    if (leftByUser) {
      // Cleared here, so one return after the user left logs a single start, whether it comes
      // through a new intent or a restart.
      leftByUser = false;
      logAppStart(intent, ApplicationStartEvent.Reason.NEW);
    }
  }

  /** Coming back after the user left keeps the launch source and the navigation state. */
  public void logRestart(Activity activity, Intent intent) {
    if (leftByUser) {
      leftByUser = false;
      logAppStart(intent, ApplicationStartEvent.Reason.RESTART);
    }
  }

  public void logUserLeaveHint(Activity activity) {
    // Set when the user leaves, e.g. with Home. The next new intent or restart then logs an app
    // start.
    leftByUser = true;
  }

  public void logDestroy(Activity activity) {
    createdActivities--;
  }

  private void logAppStart(Intent intent, ApplicationStartEvent.Reason reason) {
    dispatcher.recordAppStart(dispatcher.getLaunchSource(intent),
        new ApplicationStartEvent.Builder().reason(reason).build());
  }

  public void logReset(View view) {
    dispatcher.logReset(view);
  }

  /** Logs the card show and pings the ad impression url the card carries, if any. */
  public void logCardShow(View input, View card) {
    dispatcher.logCardShow(input, card);
    // Reads the extra bound by bindItem. A card that was never bound has none and sends no ping.
    ExtraPackage.Builder extra = (ExtraPackage.Builder) card.getTag(R.id.tag_log_extra_packages);
    if (extra != null && extra.card_package != null
        && !TextUtils.isEmpty(extra.card_package.sub_status)) {
      // The card package's sub_status is the url that is pinged.
      urlLogExecutor.execute(new UrlLogTask(extra.card_package.sub_status));
    }
  }

  public void logClick(View view) {
    // A view logged on its own has no input view.
    dispatcher.logClick(null, view);
  }

  public void logClick(View input, View card) {
    dispatcher.logClick(input, card);
  }

  /**
   * Called when a card is bound: its clicks are logged with the item's packages. The click itself
   * is reported by the card's click listener, so no event is sent here.
   */
  public Logger logClick(View view, NirvanaItem item) {
    return bindItem(view, item);
  }

  public void logPageView(View view, String uri) {
    setPageUri(view, uri);
    logPageView(view);
  }

  /** Logs a page show for a view whose page uri is set. */
  public void logPageView(View view) {
    dispatcher.logPageShow(view);
  }

  /**
   * Marks the view as a page; a page view not bound otherwise logs with an empty view package.
   */
  public void setPageUri(View view, String uri) {
    view.setTag(R.id.tag_log_page_uri, new LogContext(uri, true));
    // A view package already bound by bindViewPackage is kept.
    if (view.getTag(R.id.tag_log_view_packages) == null) {
      view.setTag(R.id.tag_log_view_packages, new LogFragmentState(null, null, null, null));
    }
  }

  public Logger bindViewPackage(View view, String module, ViewLogPackage.Element element,
      ViewLogPackage.Action action, String name, Long value) {
    view.setTag(R.id.tag_log_module, module);
    view.setTag(R.id.tag_log_view_packages, new LogFragmentState(name, action, element, value));
    return this;
  }

  public Logger bindItem(View view, NirvanaItem item) {
    // A null item sets the tag to null, clearing any extra left from an earlier bind.
    ExtraPackage.Builder extra = null;
    if (item != null) {
      extra = new ExtraPackage.Builder();
      extra.resource_package(buildResourcePackage(item)).feed_package(buildFeedPackage(item))
          .content_package(buildContentPackage(item)).card_package(buildCardPackage(item));
    }
    view.setTag(R.id.tag_log_extra_packages, extra);
    return this;
  }

  public ElementLog createElementLog(View view, String module, ViewLogPackage.Element element,
      ViewLogPackage.Action action, String name, Long value) {
    bindViewPackage(view, module, element, action, name, value);
    return new ElementLog();
  }

  public void log(TaskEvent.Builder event, ExtraPackage.Builder extra) {
    dispatcher.logTaskEvent(event, extra);
  }

  /**
   * A view package bound to a view, logged as a click when committed.
   */
  public class ElementLog {

    public void commit(View view) {
      // The view passed here is the one logged, not necessarily the view the package was bound to.
      logClick(view);
    }
  }

  /**
   * The page uri handed to a page that is opened.
   */
  public static class PageParameter implements Parcelable {

    public static final Parcelable.Creator CREATOR = new PageParameterCreator();

    public final String uri;

    public PageParameter(Parcel in) {
      // Reads only the uri, matching what writeToParcel writes.
      uri = in.readString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(uri);
    }
  }
}
