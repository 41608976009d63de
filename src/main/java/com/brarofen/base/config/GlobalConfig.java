package com.brarofen.base.config;

import android.content.Context;

import java.io.File;

/**
 * App-wide values that the application sets once in onCreate: its context, the debug flag and
 * the root directory of its files.
 */
public final class GlobalConfig {

  /**
   * Plain statics. The getters return null or false until the setters run, so set these before
   * other code reads them.
   */
  private static Context appContext;
  private static boolean debug;
  private static File appRootDir;

  private GlobalConfig() {}

  public static void setAppContext(Context context) {
    appContext = context;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static void setDebug(boolean isDebug) {
    debug = isDebug;
  }

  public static boolean isDebug() {
    return debug;
  }

  public static void setAppRootDir(File dir) {
    appRootDir = dir;
  }

  public static File getAppRootDir() {
    return appRootDir;
  }
}
