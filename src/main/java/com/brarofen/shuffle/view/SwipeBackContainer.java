package com.brarofen.shuffle.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Frame whose content can be dragged down to go back: the background view fades while the content
 * follows the finger; let go past a quarter of the height and the content slides out and the
 * callback is told, else it slides back.
 */
public class SwipeBackContainer extends FrameLayout {
  View swipeView;
  View behindView;
  boolean animating;
  SwipeBackCallback swipeBackCallback;
  private final int touchSlop;
  private float downX;
  private float downY;
  private boolean dragging;

  public SwipeBackContainer(Context context) {
    this(context, null);
  }

  public SwipeBackContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setBackgroundView(View view) {
    this.behindView = view;
  }

  public void setOnAnimListener(SwipeBackCallback callback) {
    this.swipeBackCallback = callback;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    swipeView = getChildAt(0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!isEnabled() || animating || swipeView == null) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = ev.getY() - downY;
        dragging = dy > touchSlop && dy > Math.abs(ev.getX() - downX)
            && !canScrollUp(swipeView, (int) ev.getX(), (int) ev.getY());
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!dragging) {
      return ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled();
    }
    float offset = Math.max(0, ev.getY() - downY);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        ViewCompat.setTranslationY(swipeView, offset);
        if (behindView != null) {
          ViewCompat.setAlpha(behindView, 1 - offset / getHeight());
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        release(offset);
        break;
      default:
        break;
    }
    return true;
  }

  private void release(float offset) {
    animating = true;
    float alpha = behindView == null ? 1 : ViewCompat.getAlpha(behindView);
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    if (offset > getHeight() / 4f) {
      ViewCompat.setLayerType(swipeView, ViewCompat.LAYER_TYPE_HARDWARE, null);
      animator.addUpdateListener(new SwipeBackReverseUpdateListener(this, offset, getHeight(), alpha));
      animator.addListener(new SwipeBackStateListener(this, getHeight()));
    } else {
      animator.addUpdateListener(new SwipeBackUpdateListener(this, offset, alpha, 1f));
      animator.addListener(new SwipeBackEndListener(this, 1f));
    }
    animator.start();
  }

  private static boolean canScrollUp(View view, int x, int y) {
    if (ViewCompat.canScrollVertically(view, -1)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
            && y >= child.getTop() && y < child.getBottom()
            && canScrollUp(child, x - child.getLeft(), y - child.getTop())) {
          return true;
        }
      }
    }
    return false;
  }
}
