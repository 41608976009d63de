/*
 * Static logcat wrapper; only the debug level takes format arguments.
 */
package com.brarofen.base.log;

/**
 * Logcat wrapper. A message with arguments is formatted with {@link String#format}.
 */
public final class Log {

  private Log() {}

  public static void d(String tag, String message, Object... args) {
    android.util.Log.d(tag, format(message, args));
  }

  public static void i(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void w(String tag, String message) {
    android.util.Log.w(tag, message);
  }

  public static void e(String tag, String message) {
    android.util.Log.e(tag, message);
  }

  public static void e(String tag, String message, Throwable throwable) {
    android.util.Log.e(tag, message, throwable);
  }

  public static void printStackTrace(Throwable throwable) {
    // Logged at warning level under the fixed tag "Log".
    android.util.Log.w("Log", throwable);
  }

  private static String format(String message, Object... args) {
    // Without arguments the message is logged as is, so a literal "%" needs no escaping; with them
    // it must be a valid format, e.g. ("%d apps", 3) gives "3 apps".
    return args.length == 0 ? message : String.format(message, args);
  }
}
