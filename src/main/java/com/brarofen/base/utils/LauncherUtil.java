package com.brarofen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class LauncherUtil {

  private LauncherUtil() {}

  /** Package name of the home app that the HOME intent resolves to, or null. */
  public static String getDefaultLauncher(Context context) {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    // With no default home set, this resolves to the system chooser, and that package is returned
    // rather than null.
    ResolveInfo info = context.getPackageManager().resolveActivity(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
  }
}
