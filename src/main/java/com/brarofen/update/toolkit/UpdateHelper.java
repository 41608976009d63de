/*
 * Static helpers around the update service: they bind or start it with params serialized as JSON,
 * save a self-update result, and decide on and post update notifications. shouldShowUpdate and
 * recordUpdateCheck share the last prompt time and version in UpdatePreferences, which gives each
 * version a three-day quiet period. setServiceClass has to be called before binding or starting,
 * because both build their intent from serviceClass.
 */
package com.brarofen.update.toolkit;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.brarofen.update.LocalUpdateService;
import com.brarofen.update.LocalUpdateService.UpdateParams;
import com.brarofen.update.protocol.UpdateInfo;
import com.brarofen.update.protocol.UpdateInfo.SelfUpdatePriority;

public class UpdateHelper {

  /**
   * Target class for the bind and start intents; it must be set before bindUpdateService or
   * startUpdateService is called.
   */
  protected static Class<? extends LocalUpdateService> serviceClass;

  /**
   * -1 means unset; notifications then use the app's own icon.
   */
  private static int notificationIcon = -1;

  public static void setServiceClass(Class<? extends LocalUpdateService> serviceCls) {
    UpdateHelper.serviceClass = serviceCls;
  }

  /**
   * Without force, priorities that order below NORMAL are rejected, and force does not skip the
   * time rule. The update is then shown if 259200000 ms (three days) have passed since the last
   * prompt, or if the version differs from the last one prompted. For example, the same version
   * prompted two days ago gives false, while a stored 2.0 against an offered 2.1 gives true at
   * once.
   */
  public static boolean shouldShowUpdate(SelfUpdatePriority priority, String version, boolean force) {
    if (!force) {
      // without force, priority must be at least NORMAL
      if (priority.compareTo(SelfUpdatePriority.NORMAL) < 0) return false;
    }

    return (System.currentTimeMillis() - com.brarofen.update.UpdatePreferences.getLastPromptTime() >= 259200000L ||
            !com.brarofen.update.UpdatePreferences.getLastPromptVersion().equals(version));
  }

  public static void recordUpdateCheck(String version) {
    com.brarofen.update.UpdatePreferences.setLastPromptTime(System.currentTimeMillis());
    com.brarofen.update.UpdatePreferences.setLastPromptVersion(version);
  }

  /**
   * Same as recordUpdateCheck; used after a notification is posted.
   */
  public static void recordVersion(String version) {
    recordUpdateCheck(version);
  }

  public static void setNotificationIcon(int icon) {
    UpdateHelper.notificationIcon = icon;
  }

  /**
   * Show update notification, the same version is shown at most once every 3 days.
   * 
   * @param context application context
   * @param intent notification intent
   * @param info update info
   * @param force show notification regardless of priority
   */
  public static void showUpdateNotification(Context context, Intent intent, UpdateInfo info,
      boolean force) {
    // Held-back repeats return before anything is built. The version is recorded only after notify
    // returns.
    if (!shouldShowUpdate(info.getPriority(), info.getVersion(), force)) return;
    try {
      // A service PendingIntent, so tapping the notification starts the intent's service rather
      // than an activity.
      PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(context)
              .setContentTitle(info.getUpdateTitle())
              .setContentText(info.getUpdateSubTitle())
              .setSmallIcon(notificationIcon == -1 ? context.getApplicationInfo().icon : notificationIcon)
              .setAutoCancel(true).setContentIntent(pendingIntent);

      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // With the fixed id 100, a new update notification replaces the previous one instead of
      // stacking.
      notificationManager.notify(100, builder.build());
      recordVersion(info.getVersion());
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns false when the params cannot be serialized, otherwise the result of bindService;
   * BIND_AUTO_CREATE creates the service if it is not running.
   */
  public static boolean bindUpdateService(Context context, ServiceConnection conn,
      UpdateParams params) {
    Intent intent = new Intent(context, serviceClass);
    Gson gson = new Gson();
    try {
      // Params travel as a JSON string in the UPDATE_PARAMS extra.
      intent.putExtra("UPDATE_PARAMS", gson.toJson(params));
    } catch (Exception e) {
      return false;
    }
    return context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
  }

  /**
   * Start the update service with the given params
   * 
   * @param context application context
   * @param params update params
   * @return the started service, or null on failure
   */
  public static ComponentName startUpdateService(Context context, UpdateParams params) {
    Intent intent = new Intent(context, serviceClass);
    Gson gson = new Gson();
    try {
      // Returns null if serialization throws, otherwise whatever startService returns.
      intent.putExtra("UPDATE_PARAMS", gson.toJson(params));
    } catch (Exception e) {
      return null;
    }
    return context.startService(intent);
  }

  /**
   * save self update result
   * 
   * @param selfUpdateResult self update result to save
   */
  public static void saveSelfUpdateResult(SelfUpdateResult selfUpdateResult) {
    // A null result stores an empty string, which replaces any result saved earlier.
    com.brarofen.update.UpdatePreferences.setSelfUpdateResult(selfUpdateResult != null ? new Gson().toJson(selfUpdateResult,
        new SelfUpdateResultType().getType()) : "");
  }

}
