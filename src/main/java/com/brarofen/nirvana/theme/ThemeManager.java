package com.brarofen.nirvana.theme;

import android.graphics.drawable.Drawable;

import com.brarofen.base.config.GlobalConfig;

/**
 * A view that follows the theme of its card; also hands out resources for a theme.
 */
public interface ThemeManager {

  void setTheme(String themeKey);

  /**
   * The drawable for the themed variant of resId, or for resId itself when themeKey is empty or
   * has no variant.
   */
  static Drawable getThemedDrawable(int resId, String themeKey) {
    return GlobalConfig.getAppContext().getResources()
        .getDrawable(ThemeResources.resolveColor(resId, themeKey));
  }
}
