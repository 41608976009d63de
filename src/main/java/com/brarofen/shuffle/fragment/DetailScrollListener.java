/*
 * Records the detail list's scroll position in DetailFragment's fields as the top visible child's
 * adapter position and its top offset.
 */
package com.brarofen.shuffle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DetailScrollListener extends RecyclerView.OnScrollListener {

  final DetailFragment detailFragment;

  DetailScrollListener(DetailFragment detailFragment) {
    this.detailFragment = detailFragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    View v = recyclerView.getChildAt(0);
    // With no children, for example an empty list, the position falls back to the first item at
    // zero offset.
    if (v != null) {
      detailFragment.itemPosition = recyclerView.getChildPosition(v);
      // getTop is measured from the RecyclerView, so a first child partly scrolled off the top
      // gives a negative offset, for example -40.
      detailFragment.itemOffset = v.getTop();
    } else {
      detailFragment.itemPosition = 0;
      detailFragment.itemOffset = 0;
    }
  }

}
