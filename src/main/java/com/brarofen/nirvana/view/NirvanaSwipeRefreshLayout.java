/*
 * Adds an optional empty-state view to the swipe-to-refresh container. The view is inflated lazily
 * from emptyLayoutId, attached as an extra child, and passed to an EmptyViewRenderer each time
 * showEmptyView runs. onMeasure and onLayout size it to the padded area unless it is GONE. addView
 * keeps it and the recycler view found in onFinishInflate lowest in the child order.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.layout.R;

public class NirvanaSwipeRefreshLayout extends SwipeRefreshLayout {

  private View emptyView;
  private int emptyLayoutId;
  private EmptyViewRenderer emptyViewRender;
  private NirvanaRecyclerView recyclerView;

  public NirvanaSwipeRefreshLayout(Context context) {
    super(context);
    init();
  }

  public NirvanaSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    emptyLayoutId = R.layout.nirvana_view_empty_tip;
    emptyViewRender = new DefaultEmptyViewRenderer(this);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (emptyView != null && emptyView.getVisibility() != View.GONE) {
      measureChild(emptyView, widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    int count = getChildCount() - 1;
    // Visits the first childCount-1 children. Any that is neither the empty view nor the recycler
    // view is moved to the end, which shifts the next child into slot i, so i stays put; e.g. [A,
    // R, B] plus E becomes [R, E, A, B].
    for (int i = 0, n = 0; n < count; ++n) {
      View view = getChildAt(i);
      if (view != emptyView && view != recyclerView) {
        view.bringToFront();
      } else {
        ++i;
      }
    }
  }

  public void setEmptyViewRender(EmptyViewRenderer emptyViewRender) {
    this.emptyViewRender = emptyViewRender;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (emptyView != null && emptyView.getVisibility() != View.GONE) {
      int width = getMeasuredWidth();
      int height = getMeasuredHeight();
      int paddingLeft = getPaddingLeft();
      int paddingTop = getPaddingTop();
      // Fills the padded area: with width 1080, left padding 16 and right padding 24, the right
      // edge is 1080-16-24+16 = 1056.
      emptyView.layout(
          paddingLeft, paddingTop,
          width - getPaddingLeft() - getPaddingRight() + paddingLeft,
          height - getPaddingTop() - getPaddingBottom() + paddingTop);
    }
  }

  public void setSwipeRefreshEnabled(boolean enable) {
    super.setEnabled(enable);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Null if no child has this id; the cast throws if the child is not a NirvanaRecyclerView.
    recyclerView = (NirvanaRecyclerView) findViewById(R.id.recycler_view);

    // The spinner starts one circle-size dimension above the bottom edge of the top bar and ends
    // at the pull-to-refresh height, both in pixels.
    setProgressViewOffset(false,
        getResources().getDimensionPixelSize(R.dimen.nirvana_top_bar_height)
            - getResources().getDimensionPixelSize(R.dimen.nirvana_refresh_circle_size),
        getResources().getDimensionPixelSize(R.dimen.nirvana_pull_to_refresh_height)
    );
  }

  private void renderEmptyView(View emptyView) {
    if (emptyViewRender != null) {
      emptyViewRender.render(emptyView);
    }
  }

  public void setEmptyView(View emptyView) {
    // A null argument is ignored. The view is not attached here; showEmptyView adds it if it has
    // no parent.
    if (emptyView != null) {
      this.emptyView = emptyView;
    }
  }

  public void setEmptyLayoutId(int emptyLayoutId) {
    // Drops the current empty view, including one given through setEmptyView, so the next
    // showEmptyView inflates the new layout.
    if (emptyView != null) {
      removeView(emptyView);
      emptyView = null;
    }

    this.emptyLayoutId = emptyLayoutId;
  }

  private View inflateEmptyView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // view.
    return inflater.inflate(emptyLayoutId, parent, false);
  }

  public void showEmptyView() {
    if (emptyView != null) {
      // Re-attach the empty view if it was detached
      if (emptyView.getParent() == null) {
        this.addView(emptyView);
      }
      emptyView.setVisibility(View.VISIBLE);
    } else {
      // Assigned before addView so that the reordering there recognizes it as the empty view.
      emptyView = inflateEmptyView(this);
      this.addView(emptyView);
    }
    renderEmptyView(emptyView);
  }

  public void hideEmptyView() {
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
  }
}
