package com.brarofen.nirvana.theme;

import android.view.View;

/**
 * Told when the theme of a screen changes.
 */
public interface ThemeChangeListener {

  /**
   * Called with the view whose screen has just switched theme.
   */
  void onThemeChanged(View view);
}
