/*
 * Drags a SwipeBackContainer vertically with synthetic touch events under Robolectric, then checks
 * where swipeView ends up and how often onBackFinished fires. drag lays out a 400×800 container
 * with one child, sends a down, two moves and an up, then runs the main looper. The two tests
 * differ only in the drag distance.
 */
package com.brarofen.shuffle.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackContainerTest {

  /**
   * Counts onBackFinished calls. JUnit makes a new test instance for each test, so every test
   * starts from 0.
   */
  private final int[] finished = new int[1];

  private SwipeBackContainer drag(float distance) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SwipeBackContainer container = new SwipeBackContainer(activity);
    container.addView(new View(activity));
    // The container is built in code rather than inflated, so onFinishInflate is called by hand
    // after its child is added.
    container.onFinishInflate();
    container.setOnAnimListener(new SwipeBackCallback() {
      @Override public void onBackFinished() { finished[0]++; }
      @Override public void onBackStarted() { }
    });
    activity.setContentView(container, new FrameLayout.LayoutParams(400, 800));
    container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    container.layout(0, 0, 400, 800);
    long t = SystemClock.uptimeMillis();
    // For a distance of 400, the finger goes 100, 140, 500, 500 at x 200, ten milliseconds apart,
    // so the up lands where the last move did.
    float[] ys = {100, 140, 100 + distance, 100 + distance};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < ys.length; i++) {
      container.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 200, ys[i], 0));
    }
    // Runs the main looper for one virtual second so that any animation started by the up finishes
    // before the asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return container;
  }

  @Test
  public void dragPastAQuarterGoesBack() {
    SwipeBackContainer container = drag(400);
    assertEquals(1, finished[0]);
    assertEquals(800f, container.swipeView.getTranslationY(), 0.1f);
  }

  @Test
  public void shortDragSpringsBack() {
    SwipeBackContainer container = drag(120);
    assertEquals(0, finished[0]);
    assertEquals(0f, container.swipeView.getTranslationY(), 0.1f);
  }
}
