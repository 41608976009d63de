package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.brarofen.api.proto.Emoji;

import java.util.List;

/**
 * Horizontal strip that ignores touch; callers scroll it and update its items.
 */
public class EmojiLayout5 extends RecyclerView {
  private EmojiPagerAdapter adapter;

  public EmojiLayout5(Context context) {
    super(context);
    initLayout();
  }

  public EmojiLayout5(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayout();
  }

  public EmojiLayout5(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initLayout();
  }

  // Touch input is ignored; scrolling is driven programmatically.
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    return false;
  }

  // Shown turned a quarter (rotation 90 in activity_detail): measured with its column's width and
  // height swapped, and turned about a point as far from its top as from its left, so that its run
  // goes down the column from the top.
  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(heightSpec, widthSpec);
    setPivotX(getMeasuredWidth() / 2f);
    setPivotY(getMeasuredWidth() / 2f);
  }

  private void initLayout() {
    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    // Without an item animator, the range-changed updates below do not cross-fade.
    setItemAnimator(null);
  }

  public void setEmojis(SparseArray<List<Emoji>> data, int totalCount) {
    // A new adapter each call discards all earlier state and resets the scroll position.
    adapter = new EmojiPagerAdapter();
    adapter.setData(data, totalCount);
    setAdapter(adapter);
  }

  public void addEmoji(int id, Emoji emoji) {
    if (adapter != null) {
      adapter.putEmoji(id, emoji);
      adapter.notifyItemRangeChanged(id, 1);
    }
  }

  public void moveEmoji(int from, int to, boolean remove) {
    // A move with remove set to true is ignored.
    if (adapter != null && !remove) {
      adapter.putCount(from, to);
      adapter.notifyItemRangeChanged(from, 1);
    }
  }

  @Override
  public void scrollTo(int x, int y) {
    LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
    lm.scrollToPositionWithOffset(x, y);
  }

  public void scrollHorizontal(int dx) {
    if (adapter != null) {
      scrollBy(dx, 0);
    }
  }
}
