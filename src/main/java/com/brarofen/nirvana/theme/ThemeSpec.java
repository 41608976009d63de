package com.brarofen.nirvana.theme;

/**
 * A themed resource for one view of a card: the view id, what it sets and the day resource.
 */
public class ThemeSpec {
  final int viewId;
  final ThemeType type;
  /**
   * The day resource; a theme's variant is found by its name.
   */
  final int resId;

  public ThemeSpec(int viewId, ThemeType type, int resId) {
    this.viewId = viewId;
    this.type = type;
    this.resId = resId;
  }
}
