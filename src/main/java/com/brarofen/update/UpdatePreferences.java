/*
 * Static accessors over the private preference file "pref_update". The file is opened through the
 * global app context on each call, so callers need no Context. Writes use apply(), which saves
 * asynchronously.
 */
package com.brarofen.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarofen.base.config.GlobalConfig;

/**
 * When and for which version the update was last offered, and the last self-update result (JSON).
 */
public class UpdatePreferences {

  private static SharedPreferences prefs() {
    return GlobalConfig.getAppContext().getSharedPreferences("pref_update", Context.MODE_PRIVATE);
  }

  public static long getLastPromptTime() {
    // Returns 0 when no prompt was ever recorded.
    return prefs().getLong("last_prompt_time", 0L);
  }

  public static void setLastPromptTime(long time) {
    prefs().edit().putLong("last_prompt_time", time).apply();
  }

  public static String getLastPromptVersion() {
    // Returns an empty string when no version has been recorded yet.
    return prefs().getString("last_prompt_version", "");
  }

  public static void setLastPromptVersion(String version) {
    prefs().edit().putString("last_prompt_version", version).apply();
  }

  public static void setSelfUpdateResult(String result) {
    prefs().edit().putString("self_update_result", result).apply();
  }
}
