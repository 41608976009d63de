package com.brarofen.nirvana.view;

import android.view.View;

/**
 * Fills in the empty view each time NirvanaSwipeRefreshLayout shows it.
 */
public interface EmptyViewRenderer {

  /**
   * May run many times for the same view, so it should be repeatable.
   */
  void render(View emptyView);
}
