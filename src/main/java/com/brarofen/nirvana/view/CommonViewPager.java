package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.brarofen.logv3.toolkit.LogDispatcher;

/**
 * A ViewPager that passes page events to the listener set on it and checks card display once a
 * page has settled.
 */
public class CommonViewPager extends ViewPager {

  ViewPager.OnPageChangeListener pageChangeListener;

  public CommonViewPager(Context context) {
    this(context, null);
  }

  public CommonViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The internal listener goes through super. The override below only stores the caller's
    // listener, so it never replaces this one.
    super.setOnPageChangeListener(new CommonViewPagerPageListener(this));
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    // Stores the listener, null included, for the internal listener to forward to.
    pageChangeListener = listener;
  }

  void onPageSettled() {
    LogDispatcher.getInstance().scheduleDisplayCheck(this);
  }
}
