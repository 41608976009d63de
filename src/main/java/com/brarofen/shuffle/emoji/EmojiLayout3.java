/*
 * Streams emojis across the layout from right to left, with at most 12 views prepared or moving at
 * once. setEmojis replaces the queue and calls playNext. playNext walks pendingEmojis from
 * nextIndex and binds each emoji not already moving to a reused or newly inflated child. It queues
 * that child in preparedViews and then requests a layout. Once layout has fixed each child's start
 * point, dispatchDraw calls playAnimations, which moves prepared views into animatingViews and
 * starts their staggered slides. finishedViews holds the views that can be reused.
 */
package com.brarofen.shuffle.emoji;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.brarofen.api.proto.Emoji;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EmojiLayout3 extends ViewGroup {
  private Emoji highlightEmoji;
  private Random random;

  /**
   * Package-private, as are the cursor, lastView and the idle flag, so other classes in this
   * package can read and change them.
   */
  LinkedList<EmojiView> animatingViews;
  private LinkedList<EmojiView> preparedViews;
  LinkedList<EmojiView> finishedViews;
  private LinkedList<Emoji> pendingEmojis;
  /**
   * Cursor into pendingEmojis; entries before it have already been taken by playNext.
   */
  int nextIndex;
  /**
   * The view bound to the final entry of pendingEmojis, set when that entry is prepared.
   */
  EmojiView lastView;

  /**
   * playNext does nothing while this is false.
   */
  boolean animationIdle;

  private Map<EmojiView, Point> pointMap;
  private boolean paused;

  private Interpolator interpolator;

  public EmojiLayout3(Context context) {
    super(context);
    initState();
  }

  public EmojiLayout3(Context context, AttributeSet attrs) {
    super(context, attrs);
    initState();
  }

  public EmojiLayout3(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initState();
  }

  private void initState() {
    random = new Random();
    pointMap = new HashMap<EmojiView, Point>();
    pendingEmojis = new LinkedList<Emoji>();

    nextIndex = 0;
    animationIdle = true;

    animatingViews = new LinkedList<EmojiView>();
    preparedViews = new LinkedList<EmojiView>();
    finishedViews = new LinkedList<EmojiView>();

    interpolator = new LinearInterpolator();
  }

  public void setEmojis(List<Emoji> emojis) {
    highlightEmoji = null;
    pendingEmojis.clear();
    lastView = null;
    // Rewinding the cursor makes the new list play from its first entry.
    nextIndex = 0;
    if (emojis != null) {
      pendingEmojis.addAll(emojis);
    }
    playNext();
  }

  public int getEmojiCount() {
    // Counts the whole queue, including entries already played.
    return pendingEmojis.size();
  }

  final void playNext() {
    Log.d("emoji_layout",
        "play next total : %d, prepare : %d, anim : %d, finished : %d",
        getChildCount(),
        preparedViews.size(),
        animatingViews.size(),
        finishedViews.size());

    if (paused) {
      Log.d("emoji_layout", "pause");
      return;
    }

    // Prepared plus moving views are capped at 12; the same cap bounds the loop below.
    if (preparedViews.size() + animatingViews.size() >= 12) {
      Log.d("emoji_layout", "enough");
      return;
    }

    if (!animationIdle) {
      // waiting to finish current run
      Log.d("emoji_layout", "anim not finish");
      return;
    }

    if (pendingEmojis.isEmpty()) {
      Log.d("emoji_layout", "empty");
      return;
    }

    while (nextIndex < pendingEmojis.size() &&
        (preparedViews.size() + animatingViews.size() < 12)) {
      final Emoji emoji = pendingEmojis.get(nextIndex);
      nextIndex++;

      boolean isRunning = false;
      for (EmojiView view : animatingViews) {
        // Matched by identity: an emoji object that is still moving is skipped rather than shown
        // twice, while an equal but distinct object still gets a view.
        if (view.getEmoji() == emoji) {
          isRunning = true;
          break;
        }
      }

      if (!isRunning) {
        EmojiView view = finishedViews.pollFirst();
        if (view == null) {
          view = newView();
          addView(view);
        }

        if (nextIndex == pendingEmojis.size()) {
          lastView = view;
        }

        view.setEmoji(emoji, highlightEmoji == emoji);
        highlightEmoji = null;
        preparedViews.offer(view);
      }
    }

    // Layout has to run first, because playAnimations uses measured widths and placeView sets each
    // start point.
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
    }

    final int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    final int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(w, h);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    for (int i = 0; i < getChildCount(); i++) {
      EmojiView view = (EmojiView) getChildAt(i);
      Point point = placeView(view, i, w, h);
      view.layout(point.x, point.y,
          point.x + view.getMeasuredWidth(),
          point.y + view.getMeasuredHeight());
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Runs on every draw, but it only does work while preparedViews is non-empty.
    playAnimations();
  }

  private void playAnimations() {
    Log.d("emoji_layout", "play anim %d", preparedViews.size());
    // Start delays step by 800 ms per view: with nextIndex non-zero the views start at 800, 1600,
    // 2400 ms and so on; at zero the first starts at once.
    int delta = nextIndex != 0 ? 800 : 0;
    EmojiView view;
    while ((view = preparedViews.pollFirst()) != null) {
      animatingViews.offer(view);

      // True only for the batch's final view, and handed to its listener.
      final boolean lastView = preparedViews.isEmpty();
      int distance = getMeasuredWidth() + view.getMeasuredWidth();
      // The view is laid out at x = -viewW, so a shift of w + viewW puts its left edge at w.
      // Sliding translationX back to 0 carries it fully past the left edge.
      view.setTranslationX(distance);

      if (view.isHighlighted()) {
        // Highlighted views pulse from 1 to 1.5 and back over 500 ms, starting after 1 s and
        // repeating 4 more times; the update listener receives each value.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1.5f, 1);
        animator.addListener(new FadeOutEndListener(this, view));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ScaleUpdateListener(this, view));
        animator.setStartDelay(1000);
        animator.setDuration(500);
        animator.setRepeatCount(4);
        animator.start();
      }

      // Durations of 5000 to 5499 ms let neighbouring views drift apart as they cross.
      view.animate()
          .setStartDelay(delta)
          .translationX(0)
          .setDuration(random.nextInt(500) + 5000)
          .setInterpolator(interpolator)
          .setListener(new RemoveAnimationListener(this, view, distance, lastView))
          .start();
      delta += 800;
    }
  }

  private Point placeView(EmojiView view, int index, int w, int h) {
    // The point is cached per view, so a reused view keeps its first row.
    Point point = pointMap.get(view);
    if (point == null) {
      int viewW = view.getMeasuredWidth();
      int viewH = view.getMeasuredHeight();

      int x = -viewW;
      int y = 0;

      // Leaves 1.5 item heights of room at the bottom: h 300 and viewH 60 give a y from 0 to 209.
      // If there is no room, y is half an item height.
      int dh = (int) (h - viewH * 1.5f);
      if (dh > 0) {
        y = random.nextInt(dh);
      } else {
        y += viewH * 0.5f;
      }

      point = new Point(x, y);
      pointMap.put(view, point);
    }
    return point;
  }

  private EmojiView newView() {
    EmojiView view = (EmojiView) ViewUtils.inflate(this, R.layout.item_emoji);
    return view;
  }
}
