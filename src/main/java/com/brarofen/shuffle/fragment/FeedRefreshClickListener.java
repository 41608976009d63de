/*
 * Refresh button handler for the feed: if the fragment's retry-limit and rapid-refresh guards both
 * pass, it counts a pending refresh, refreshes the page and logs the click.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;

class FeedRefreshClickListener extends ThrottledClickListener {

  final FeedFragment feedFragment;

  FeedRefreshClickListener(FeedFragment feedFragment) {
    this.feedFragment = feedFragment;
  }

  @Override
  public boolean handleClick(View v) {
    // Short-circuit: the rapid-refresh check runs only when the retry-limit check returns false.
    if (feedFragment.handleRetryLimit() || feedFragment.handleRapidRefresh()) {
      return false;
    } else {
      feedFragment.pendingCount++;

      feedFragment.page.refresh();
      logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REFRESH, null, null);
      return true;
    }
  }

}
