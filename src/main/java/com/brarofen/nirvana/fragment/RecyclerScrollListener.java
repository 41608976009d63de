/*
 * Scroll listener that adds each vertical scroll step to the fragment's running total, then
 * reports both the new total and this step's delta to its scroll observer.
 */
package com.brarofen.nirvana.fragment;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {

  final NirvanaListFragment fragment;

  RecyclerScrollListener(NirvanaListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    fragment.totalScrollY += dy;
    fragment.scrollObserver.onScroll(fragment.totalScrollY, dy);
  }
}
