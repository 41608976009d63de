package com.brarofen.nirvana.theme;

/**
 * What a ThemeSpec changes on its view.
 */
public enum ThemeType {
  /**
   * The spec's resource becomes the view's background.
   */
  BACKGROUND
}
