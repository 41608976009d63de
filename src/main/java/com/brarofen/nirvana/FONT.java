package com.brarofen.nirvana;

import android.graphics.Typeface;

/**
 * The fonts the app ships: each names its asset path and the typeface used when the asset is
 * missing. The app ships none yet.
 */
public enum FONT {
  /**
   * There are no constants, so values() is empty and the constructor is never called.
   */
  ;

  public final String path;
  public final Typeface defaultTypeface;

  FONT(String path, Typeface defaultTypeface) {
    this.path = path;
    this.defaultTypeface = defaultTypeface;
  }
}
