package com.brarofen.logv3.toolkit;

import android.util.Log;

/**
 * Records the runtime errors that log tasks swallow, so the handler thread keeps running.
 */
public class ErrorLogger {

  public static void logError(RuntimeException e) {
    // Logs with the stack trace and does not rethrow.
    Log.e("ui-log-v3", "Log task failed", e);
  }
}
