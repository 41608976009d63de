/*
 * Swipe-to-refresh callback that asks the list fragment's page to refresh.
 */
package com.brarofen.nirvana.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  final NirvanaListFragment fragment;

  RefreshListener(NirvanaListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page.refresh();
  }
}
