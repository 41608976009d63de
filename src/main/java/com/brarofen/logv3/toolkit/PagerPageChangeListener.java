/*
 * Handles a LogViewPager's page events by forwarding every callback to the pager's own
 * onPageChangeListener, if one is set. When the adapter provides fragments, a selection tells the
 * previously selected fragment it is hidden and the new one it is shown. After a selection, or
 * when scrolling settles to idle, it asks the pager to schedule a display check.
 */
package com.brarofen.logv3.toolkit;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

  final LogViewPager pager;

  PagerPageChangeListener(LogViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (pager.onPageChangeListener != null) {
      pager.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    PagerAdapter adapter = pager.getAdapter();
    if (adapter instanceof FragmentProvider) {
      // Reselecting the same page sends no hide or show. selectedPosition is updated between the
      // two lookups, so the old fragment is fetched first.
      if (pager.selectedPosition != position) {
        Fragment oldFragment = ((FragmentProvider) adapter).getFragment(pager.selectedPosition);
        if (oldFragment instanceof PageVisibilityListener) {
          ((PageVisibilityListener) oldFragment).onPageHide();
        }
        pager.selectedPosition = position;
        Fragment currentFragment = ((FragmentProvider) adapter).getFragment(pager.selectedPosition);
        if (currentFragment instanceof PageVisibilityListener) {
          ((PageVisibilityListener) currentFragment).onPageShow();
        }
      }
    }
    if (pager.onPageChangeListener != null) {
      pager.onPageChangeListener.onPageSelected(position);
    }

    pager.scheduleDisplayCheck();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (pager.onPageChangeListener != null) {
      pager.onPageChangeListener.onPageScrollStateChanged(state);
    }
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      pager.scheduleDisplayCheck();
    }
  }

}
