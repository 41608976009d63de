/*
 * Builds intents that open an APK file in the system package installer, or that hand an install
 * request with a file path to a chosen component. installIfExists checks that the file exists and
 * only then starts the view intent. It returns false, without starting anything, when the file is
 * absent.
 */
package com.brarofen.update.toolkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarofen.base.utils.FileUtil;

import java.io.File;

public class ApkInstaller {

  public static boolean installIfExists(Context context, String filePath) {
    if (!FileUtil.exists(filePath)) return false;

    Intent intent = ApkInstaller.createViewIntent(filePath);
    context.startActivity(intent);
    return true;
  }

  /**
   * Only builds the intent and starts nothing; the caller decides how to send it. The path travels
   * in the FILE_PATH extra under a fixed action string.
   */
  public static Intent createInstallIntent(Context context, Class<?> cls, String filePath) {
    Intent intent = new Intent(context, cls);
    intent.setAction("com.brarofen.update.toolkit.install");
    intent.putExtra("FILE_PATH", filePath);
    return intent;
  }

  public static Intent createViewIntent(String filePath) {
    Uri apkUri = toApkUri(filePath);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK is needed because the intent may be started from a non-activity context; the URI
    // read grant lets the installer open the file.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    return intent;
  }

  public static Uri toApkUri(String filePath) {
    return filePath.startsWith("file://") ? Uri.parse(filePath) : Uri
        .fromFile(new File(filePath));
  }
}
