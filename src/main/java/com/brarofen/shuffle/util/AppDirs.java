package com.brarofen.shuffle.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's root directory: a folder named after the app on external storage when it is mounted,
 * else the app's private files dir.
 */
public final class AppDirs {

  private AppDirs() {
  }

  public static File getRootDir(Context context, String name) {
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      File dir = new File(Environment.getExternalStorageDirectory(), name);
      // An existing folder is reused. If it cannot be made, the private files dir is used, as it
      // is when storage is not mounted.
      if (dir.isDirectory() || dir.mkdirs()) {
        return dir;
      }
    }
    return context.getFilesDir();
  }
}
