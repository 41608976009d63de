package com.brarofen.nirvana.view;

import android.view.View;

/**
 * Forwards scroll deltas to one optional listener; with no listener set, scrolls are dropped.
 */
public class ToolbarViewBinder {
  private final View view;
  private ScrollListener listener;

  public ToolbarViewBinder(View view) {
    this.view = view;
  }

  public void setListener(ScrollListener listener) {
    this.listener = listener;
  }

  public void dispatchScroll(int deltaX, int deltaY) {
    if (listener != null) {
      listener.onScrolled(deltaX, deltaY);
    }
  }

  /**
   * Clamps to 0 at or below from and to 1 at or above to; in between the value's offset from from
   * is divided by the span.
   */
  static float progressFraction(int value, int from, int to) {
    if (value <= from) {
      return 0f;
    } else if (value >= to) {
      return 1f;
    } else {
      return (float) (value - from) / (to - from);
    }
  }

}
