package com.brarofen.base.utils;

import android.content.SharedPreferences;

public final class SharePrefSubmitor {

  private SharePrefSubmitor() {}

  /** Writes the edits to disk in the background; readers see them at once. */
  public static void submit(SharedPreferences.Editor editor) {
    editor.apply();
  }
}
