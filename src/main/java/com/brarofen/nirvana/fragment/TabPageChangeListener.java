/*
 * Pager listener for the tab fragment that ignores scroll offsets and page selections, and passes
 * each scroll-state change to the tab adapter's updateLoadState.
 */
package com.brarofen.nirvana.fragment;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

  final NirvanaTabFragment fragment;

  TabPageChangeListener(NirvanaTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    fragment.tabAdapter.updateLoadState(state);
  }

}
