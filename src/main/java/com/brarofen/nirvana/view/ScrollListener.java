/*
 * Receives horizontal and vertical scroll deltas forwarded by ToolbarViewBinder.dispatchScroll.
 */
package com.brarofen.nirvana.view;

public abstract class ScrollListener {
  public abstract void onScrolled(int dx, int dy);
}
