/*
 * A drag-to-dismiss wrapper. onInterceptTouchEvent decides whether a downward drag belongs to the
 * container, and onTouchEvent moves the first child and fades the background view. When the finger
 * lifts, release() starts a 200 ms animation whose listeners finish the slide. While animating is
 * true, both touch handlers refuse every event, so a new drag cannot start during the animation.
 * The package-private fields are left open to the listener classes, which are constructed with
 * this container.
 */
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
 * Frame whose content (its first child) can be dragged down to go back. The background view fades
 * out along the drag. Released past a quarter of the height, the content slides out and the
 * callback hears onBackFinished; otherwise it slides back into place.
 */
public class SwipeBackContainer extends FrameLayout {

  View swipeView;
  View behindView;
  /**
   * release() sets this to true before the animation starts. While it is true, both touch handlers
   * return false.
   */
  boolean animating;
  SwipeBackCallback swipeBackCallback;

  /**
   * The minimum vertical travel, in pixels scaled for the screen, before a move counts as a drag.
   */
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
    // Only the first child is dragged. With no children, swipeView is null and both touch handlers
    // ignore input.
    swipeView = getChildAt(0);
  }

  public void setBackgroundView(View view) {
    behindView = view;
  }

  public void setOnAnimListener(SwipeBackCallback callback) {
    swipeBackCallback = callback;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!isEnabled() || animating || swipeView == null) {
      return false;
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
      // A new gesture clears the previous drag flag, so each gesture has to earn the drag again.
      dragging = false;
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
      float dy = ev.getY() - downY;
      // Only a downward drag that the content under the finger cannot scroll itself is taken.
      if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !canScrollUp(swipeView, ev.getX(), ev.getY())) {
        dragging = true;
        // The reference point moves to where the drag was recognised. The content then starts at
        // translation 0 instead of jumping by the slop distance.
        downY = ev.getY();
      }
    }
    // Returning true takes the rest of this gesture away from the children and sends it to
    // onTouchEvent.
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled() || animating || swipeView == null) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // This path covers gestures that reach onTouchEvent before a drag was recognised. It
        // applies only the slop check, without the horizontal-versus-vertical test or the child
        // scroll test.
        if (!dragging && ev.getY() - downY > touchSlop) {
          dragging = true;
          downY = ev.getY();
        }
        if (dragging) {
          // The value is clamped at 0, so dragging back above the start point leaves the content
          // in place rather than moving it up.
          float translation = Math.max(0, ev.getY() - downY);
          ViewCompat.setTranslationY(swipeView, translation);
          if (behindView != null) {
            // Alpha falls linearly with distance: in a 1000 px tall container, a 250 px drag gives
            // alpha 0.75. Math.max(1, ...) avoids dividing by zero before layout.
            ViewCompat.setAlpha(behindView, 1 - translation / Math.max(1, getHeight()));
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          release();
        }
        break;
    }
    // Always consuming the event keeps the later moves and the up of this gesture arriving here.
    return true;
  }

  private void release() {
    float translation = ViewCompat.getTranslationY(swipeView);
    // This is the starting alpha handed to the animation listeners. It is 0 when no background
    // view is set.
    float alpha = behindView != null ? ViewCompat.getAlpha(behindView) : 0;
    animating = true;
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    // Example: with a height of 800 the threshold is 200. A release at 240 slides the content out,
    // and a release at 150 slides it back.
    if (translation > getHeight() / 4f) {
      ViewCompat.setLayerType(swipeView, ViewCompat.LAYER_TYPE_HARDWARE, null);
      animator.addUpdateListener(new SwipeBackReverseUpdateListener(this, translation, getHeight(), alpha));
      animator.addListener(new SwipeBackStateListener(this, getHeight()));
    } else {
      animator.addUpdateListener(new SwipeBackUpdateListener(this, translation, alpha, 1f));
      animator.addListener(new SwipeBackEndListener(this, 1f));
    }
    animator.setDuration(200);
    animator.start();
  }

  private static boolean canScrollUp(View view, float x, float y) {
    if (ViewCompat.canScrollVertically(view, -1)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are walked from last to first, which is the order in which later-drawn children
      // lie on top.
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        // The touch point is mapped into the child's coordinates by adding the parent's scroll
        // offset and subtracting the child's left and top edges.
        float childX = x + view.getScrollX() - child.getLeft();
        float childY = y + view.getScrollY() - child.getTop();
        if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth()
            && childY < child.getHeight() && canScrollUp(child, childX, childY)) {
          return true;
        }
      }
    }
    return false;
  }
}
