/*
 * Forwards each ViewPager page-change event to the owning CommonViewPager's pageChangeListener
 * when one is set. It also calls the pager's onPageSettled after a page is selected and again
 * whenever scrolling returns to idle.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewPager;

class CommonViewPagerPageListener implements ViewPager.OnPageChangeListener {
  final CommonViewPager pager;

  CommonViewPagerPageListener(CommonViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageSelected(position);
    }
    
    // Selection and the later idle state both trigger this, so one swipe can call onPageSettled
    // twice.
    pager.onPageSettled();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageScrollStateChanged(state);
    }

    if (state == ViewPager.SCROLL_STATE_IDLE) {
      pager.onPageSettled();
    }
  }
}
