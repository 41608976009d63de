package com.brarofen.nirvana.view;

import android.view.View;

/**
 * The empty view means loading has ended: the layout's refresh circle stops.
 */
class DefaultEmptyViewRenderer implements EmptyViewRenderer {
  final NirvanaSwipeRefreshLayout layout;

  DefaultEmptyViewRenderer(NirvanaSwipeRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void render(View emptyView) {
    // emptyView is left untouched; only the refresh circle stops.
    layout.setRefreshing(false);
  }
}
