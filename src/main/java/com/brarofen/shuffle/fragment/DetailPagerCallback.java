/*
 * Swipe-back callback for the detail pager: starting a swipe does nothing, and a finished swipe
 * closes the hosting activity.
 */
package com.brarofen.shuffle.fragment;

import com.brarofen.shuffle.view.SwipeBackCallback;

class DetailPagerCallback implements SwipeBackCallback {

  final DetailPagerFragment pagerFragment;

  DetailPagerCallback(DetailPagerFragment pagerFragment) {
    this.pagerFragment = pagerFragment;
  }

  @Override
  public void onBackStarted() {
  }

  @Override
  public void onBackFinished() {
    // The fragment may be detached by the time the swipe ends, and then getActivity() returns
    // null, so finish is skipped.
    if (pagerFragment.isAdded()) {
      pagerFragment.getActivity().finish();
    }
  }

}
