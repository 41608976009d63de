/*
 * setViewPager builds one equal-width TextView per adapter page inside an inner LinearLayout and
 * keeps the pager. Tab clicks move the pager, and a page listener moves the selection back to the
 * tabs. The adapter must already be set on the pager, because its count and titles are read only
 * once, inside setViewPager.
 */
package com.brarofen.nirvana.view.slidingtab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager, one per page: a tap selects its page, and the title of
 * the selected page is marked selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

  private final LinearLayout tabs;
  private ViewPager pager;

  public PagerSlidingTabStrip(Context context) {
    this(context, null);
  }

  public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fill viewport stretches the inner row to the strip's width when the tabs are narrower, so
    // the weights can spread them out.
    setFillViewport(true);
    tabs = new LinearLayout(context);
    addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setViewPager(ViewPager viewPager) {
    pager = viewPager;
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        select(position);
      }
    });
    tabs.removeAllViews();
    PagerAdapter adapter = pager.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Copied to a final local so that each click listener keeps its own page index.
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setGravity(Gravity.CENTER);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          pager.setCurrentItem(position);
        }
      });
      tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    // Marks the current page right away, since onPageSelected fires only on later changes.
    select(pager.getCurrentItem());
  }

  private void select(int position) {
    for (int i = 0; i < tabs.getChildCount(); i++) {
      tabs.getChildAt(i).setSelected(i == position);
    }
  }
}
