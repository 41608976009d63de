package com.brarofen.shuffle;

import android.content.SharedPreferences;

/**
 * Writes preference edits with apply() where the platform has it, else commit().
 */
public final class PreferencesCompat {

  private PreferencesCompat() {
  }

  public static void applyOrCommit(SharedPreferences.Editor editor) {
    // apply() exists from API 9; it writes in the background, while commit() blocks.
    if (android.os.Build.VERSION.SDK_INT >= 9) {
      editor.apply();
    } else {
      editor.commit();
    }
  }
}
