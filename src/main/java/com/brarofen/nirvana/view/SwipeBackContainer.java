/*
 * Intercepts a downward drag that starts where no child can scroll up, then moves the first child
 * by the finger's offset and fades behindView by the same fraction of the container height. On
 * release, the animating flag blocks new drags while a ValueAnimator running from 0 to 1 drives
 * the collapse or expand listeners, which get the offset, height and starting alpha. contentView
 * is set in onFinishInflate, so no drag starts unless the container is inflated with a child.
 */
package com.brarofen.nirvana.view;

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
 * Frame whose first child can be dragged down to close: the behind view fades while the content
 * follows the finger; let go past a quarter of the height and the content slides out (collapse)
 * and the callback is told, else it slides back (expand).
 */
public class SwipeBackContainer extends FrameLayout {
  View contentView;
  View behindView;
  boolean animating;
  AnimationStateCallback animationCallback;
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

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    contentView = getChildAt(0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Touches are left to the children while the container is disabled, animating or has no
    // content.
    if (!isEnabled() || animating || contentView == null) {
      return false;
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
      dragging = false;
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      // Once a move qualifies, returning true keeps the rest of the gesture in onTouchEvent.
      dragging = startsDrag(ev);
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!dragging) {
      if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && !animating
          && contentView != null) {
        dragging = startsDrag(ev);
      }
      if (!dragging) {
        // Claiming the down lets later moves reach this view when no child took the touch, so a
        // drag can start here as well.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled();
      }
    }
    // Moves above the down point clamp to 0, so the content never rises above its place.
    float offset = Math.max(0, ev.getY() - downY);
    int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_MOVE) {
      ViewCompat.setTranslationY(contentView, offset);
      if (behindView != null) {
        // Example: 200 px down in an 800 px container gives alpha 0.75.
        ViewCompat.setAlpha(behindView, 1 - offset / getHeight());
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      dragging = false;
      animating = true;
      float alpha = behindView == null ? 1 : ViewCompat.getAlpha(behindView);
      ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
      // Example: with height 800 the threshold is 200, so a release at 250 collapses and a release
      // at 150 expands.
      if (offset > getHeight() / 4f) {
        ViewCompat.setLayerType(contentView, ViewCompat.LAYER_TYPE_HARDWARE, null);
        animator.addUpdateListener(
            new SwipeBackCollapseUpdateListener(this, offset, getHeight(), alpha));
        animator.addListener(new SwipeBackAnimationListener(this, getHeight()));
      } else {
        animator.addUpdateListener(new SwipeBackExpandUpdateListener(this, offset, alpha, 1f));
        animator.addListener(new SwipeBackExpandEndListener(this, 1f));
      }
      animator.start();
    }
    return true;
  }

  /** A move that goes down past the slop, more down than sideways, where nothing scrolls up. */
  private boolean startsDrag(MotionEvent ev) {
    float dy = ev.getY() - downY;
    return dy > touchSlop && dy > Math.abs(ev.getX() - downX)
        && !canScrollUp(contentView, (int) ev.getX(), (int) ev.getY());
  }

  /**
   * Recursive: the view itself, or any visible child under the point, checked topmost first with
   * the point in that child's own coordinates.
   */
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
