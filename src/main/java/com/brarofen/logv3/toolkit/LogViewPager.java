package com.brarofen.logv3.toolkit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that tells its pages when they are shown or hidden and checks card display after
 * every page change.
 */
public class LogViewPager extends ViewPager {

  ViewPager.OnPageChangeListener onPageChangeListener;
  int selectedPosition;

  public LogViewPager(Context context) {
    this(context, null);
  }

  public LogViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Registered through super because the override below only stores the caller's listener, so
    // the internal listener is never replaced.
    super.setOnPageChangeListener(new PagerPageChangeListener(this));
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    // The caller's listener is kept beside the internal one instead of replacing it.
    onPageChangeListener = listener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Posted, not run here, so the task runs later on the UI thread, after attach has returned.
    post(new PagerAttachTask(this));
  }

  void scheduleDisplayCheck() {
    LogDispatcher.getInstance().scheduleDisplayCheck(this);
  }
}
