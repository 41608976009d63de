package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.brarofen.logv3.toolkit.LogEventListener;

/**
 * Card list that reports each card coming into view to its activity's log listener, unless card
 * show logging is turned off.
 */
public class NirvanaRecyclerView extends RecyclerView {

  private boolean needLogCardShow = true;

  public NirvanaRecyclerView(Context context) {
    super(context);
  }

  public NirvanaRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NirvanaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setNeedLogCardShow(boolean needLogCardShow) {
    this.needLogCardShow = needLogCardShow;
  }

  @Override
  public void onChildAttachedToWindow(View child) {
    super.onChildAttachedToWindow(child);
    // Fires on every attach, including when a recycled card scrolls back in, so one card can be
    // logged many times. Only a context that itself implements LogEventListener gets told; a
    // wrapped context logs nothing.
    if (needLogCardShow && getContext() instanceof LogEventListener) {
      ((LogEventListener) getContext()).onLogCardShow(child);
    }
  }
}
