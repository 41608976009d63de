/*
 * Looks up activities for an intent through PackageManager, optionally limited to one package.
 */
package com.brarofen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class IntentUtils {

  private IntentUtils() {}

  public static List<ResolveInfo> queryIntentActivities(Context context, Intent intent) {
    // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, the ones an implicit
    // startActivity can reach.
    return context.getPackageManager().queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
  }

  /** Whether an activity of the given package (of any package, if null) handles the intent. */
  public static boolean canHandleIntent(Context context, Intent intent, String packageName) {
    for (ResolveInfo info : queryIntentActivities(context, intent)) {
      if (packageName == null || packageName.equals(info.activityInfo.packageName)) {
        return true;
      }
    }
    return false;
  }
}
