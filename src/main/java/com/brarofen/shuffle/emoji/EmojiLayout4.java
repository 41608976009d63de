/*
 * Floats emoji views up into random spots and keeps at most 10 on screen by fading out the oldest
 * as each new one arrives. Each added emoji is appended to pendingEmojis and bound to a reused or
 * newly inflated child, which slides up 500 px into its cached position. fadeOut hands a view to
 * RecycleAnimationListener when its fade ends. setEmojis compares the shown emojis with a new
 * list, fades out the views of dropped emojis and adds the new ones.
 */
package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.brarofen.api.proto.Emoji;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EmojiLayout4 extends ViewGroup {
  private Random random;

  /**
   * Shown views, oldest first, so pollFirst in enqueue picks the one to fade out.
   */
  LinkedList<EmojiView> animatingViews;
  /**
   * Views waiting for reuse by showEmoji; package-private, so other classes in this package can
   * add to it.
   */
  LinkedList<EmojiView> finishedViews;
  private LinkedList<Emoji> pendingEmojis;

  private int shownCount;
  private boolean idle;

  Map<EmojiView, Point> pointMap;

  private Interpolator interpolator;

  public EmojiLayout4(Context context) {
    super(context);
    initState();
  }

  public EmojiLayout4(Context context, AttributeSet attrs) {
    super(context, attrs);
    initState();
  }

  public EmojiLayout4(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initState();
  }

  private void initState() {
    random = new Random();
    pointMap = new HashMap<EmojiView, Point>();
    pendingEmojis = new LinkedList<Emoji>();

    shownCount = 0;
    idle = true;

    animatingViews = new LinkedList<EmojiView>();
    finishedViews = new LinkedList<EmojiView>();

    interpolator = new LinearInterpolator();
  }

  public void addEmoji(Emoji emoji) {
    enqueue(emoji);
  }

  private void enqueue(Emoji emoji) {
    pendingEmojis.add(emoji);
    // Once 10 views are shown, the oldest leaves the list and fades before the new one joins, so
    // this path keeps the list at 10 or fewer.
    if (animatingViews.size() >= 10) {
      fadeOut(animatingViews.pollFirst());
    }
    showEmoji(emoji);
  }

  private void fadeOut(EmojiView view) {
    // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
    view.animate()
        .alpha(0)
        .setDuration(200)
        .setListener(new RecycleAnimationListener(this, view));
  }

  public void setEmojis(List<Emoji> emojis) {
    List<Emoji> left = new ArrayList<Emoji>();
    for (Emoji emoji : emojis) {
      // contains compares with equals here, while the views below are matched to emojis by
      // identity.
      if (!pendingEmojis.contains(emoji)) {
        left.add(emoji);
      }
    }
    // Views whose emoji dropped out of the new list fade out back to the reuse queue, but their emojis
    // stay in pendingEmojis.
    for (Emoji emoji : pendingEmojis) {
      if (!emojis.contains(emoji)) {
        Iterator<EmojiView> iterator = animatingViews.iterator();
        while (iterator.hasNext()) {
          EmojiView view = iterator.next();
          if (view.getEmoji() == emoji) {
            iterator.remove();
            fadeOut(view);
          }
        }
      }
    }

    // New emojis are added after the fade-outs, and each may push out another view once 10 are
    // shown.
    for (Emoji emoji : left) {
      addEmoji(emoji);
    }
  }

  public int getEmojiCount() {
    // Also counts emojis whose views have already faded out.
    return pendingEmojis.size();
  }

  private void showEmoji(Emoji emoji) {
    EmojiView view = finishedViews.pollFirst();
    if (view == null) {
      view = newView();
      addView(view);
    }
    view.setEmoji(emoji, false);
    animatingViews.offer(view);

    // A reused view may have faded to alpha 0, so alpha is reset. The view starts 500 px low and
    // rises over 600 ms.
    view.setTranslationY(500);
    view.setAlpha(1);
    // setListener(null) clears a listener left on this view's animator by an earlier fadeOut, so
    // it does not run when the slide ends.
    view.animate()
        .translationY(0)
        .setDuration(600)
        .setListener(null);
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
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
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
  }

  private Point placeView(EmojiView view, int index, int w, int h) {
    // Picks a random spot once per view and caches it: w 400 with viewW 80 gives an x from 0 to
    // 319. An axis with no room stays at 0.
    Point point = pointMap.get(view);
    if (point == null) {
      int viewW = view.getMeasuredWidth();
      int viewH = view.getMeasuredHeight();

      int dh = h - viewH;
      int dw = w - viewW;

      int y = dh > 0 ? random.nextInt(dh) : 0;
      int x = dw > 0 ? random.nextInt(dw) : 0;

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
