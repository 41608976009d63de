package com.brarofen.nirvana.log;

import android.content.Context;
import android.util.Log;

import com.brarofen.logv3.LogCallback;
import com.brarofen.logv3.model.packages.LogReportEvent;

import java.util.List;

/**
 * Turns the page shows of each sent batch into analytics screen views ("shuffle:/" + page url)
 * for the tracking id. No analytics SDK is in the build, so the hits go to logcat.
 */
public class AnalyticsTracker implements LogCallback {

  private final String trackingId;
  private final String screenPrefix;
  private final String screenSuffix;

  public AnalyticsTracker(Context context, String trackingId, String screenPrefix,
      String screenSuffix) {
    this.trackingId = trackingId;
    this.screenPrefix = screenPrefix;
    this.screenSuffix = screenSuffix;
  }

  @Override
  public void onLogSent(List<LogReportEvent> events, boolean success) {
    for (LogReportEvent event : events) {
      // Only page-show events with a url package become screen views, and every level may be null.
      if (event.event_package != null && event.event_package.show_event != null
          && event.event_package.show_event.view != null
          && event.event_package.show_event.view.url_package != null) {
        // The screen name is prefix + url + suffix; for example, "a/" + "home" + "" gives
        // "a/home".
        Log.d("AnalyticsTracker", trackingId + " screen " + screenPrefix
            + event.event_package.show_event.view.url_package.url + screenSuffix);
      }
    }
  }
}
