package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarofen.api.proto.Emoji;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.utils.ObjectPool;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Lays out up to 12 emoji views in vertical slots shuffled at random, with a height derived from
 * the child count.
 */
public class EmojiLayout2 extends ViewGroup {
  private static final int maxHeight =
      DensityUtil.dpToPx(ShuffleApplication.getAppContext(), 360.0F);
  private static final int itemSize =
      ShuffleApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.emoji_item_size);

  private List<Emoji> emojis;
  private Map<EmojiView, Point> pointMap;
  private ObjectPool<EmojiView> viewPool;

  private Random random;
  private int[] slotOrder;

  private boolean pendingAnimation;
  private EmojiView singleView;

  public EmojiLayout2(Context context) {
    super(context);
    initState();
  }

  public EmojiLayout2(Context context, AttributeSet attrs) {
    super(context, attrs);
    initState();
  }

  public EmojiLayout2(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initState();
  }

  private void initState() {
    random = new Random();
    // 12 matches the child cap in setEmojis; slotOrder must hold one entry per child.
    slotOrder = new int[12];
    setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.scale_fade_in));
    pointMap = new HashMap<EmojiView, Point>();
    emojis = new ArrayList<Emoji>();
  }

  public void setEmojis(List<Emoji> emojis) {
    // Clearing singleView makes onLayout take the shuffled path for every child.
    singleView = null;
    pendingAnimation = false;
    ensurePool();

    this.emojis.clear();
    if (emojis != null) {
      this.emojis.addAll(emojis);
    }
    Log.d("emoji_layout", "set data %d", this.emojis.size());
    // Dropping cached points forces every reused view to get a new position on the next layout.
    pointMap.clear();

    // At most 12 children are kept, because slotOrder has only 12 entries.
    final int emojiCount = Math.min(this.emojis.size(), 12);
    int i = 0;
    for (; i < emojiCount; i++) {
      // Existing children are reused by index and created only when the current count is short.
      EmojiView view = (EmojiView) getChildAt(i);
      if (view == null) {
        view = obtainView();
        addView(view);
      }

      view.setEmojiId(this.emojis.get(i).id, false);
    }

    // recycle the surplus children before removing them
    for (int j = i; j < getChildCount(); j++) {
      // Children are removed after this loop, so releasing them here does not shift the indexes
      // being read.
      viewPool.release(0, (EmojiView) getChildAt(j));
    }
    if (getChildCount() > i) {
      removeViews(i, getChildCount() - i);
    }
    startLayoutAnimation();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
    }
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // Items overlap by 10px; with itemSize 60 and 5 children the height is 250, clamped to between
    // itemSize and maxHeight.
    int height = (itemSize - 10) * getChildCount();
    if (height > maxHeight) {
      height = maxHeight;
    } else if (height < itemSize) {
      height = itemSize;
    }
    Log.d("emoji_layout", "on measure %d * %d, child count %d",
        width, height, getChildCount());
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    Log.d("emoji_layout", "on layout %b. %d, %d, %d, %d",
        changed, l, t, r, b);
    boolean answer = singleView != null;
    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    if (answer) {
      EmojiView view = singleView;
      // indexOfChild returns -1 for a view that is not a child; only its cached point avoids the
      // slotOrder lookup.
      Point point = placeView(view, indexOfChild(view), w, h);
      view.layout(point.x, point.y,
          point.x + view.getMeasuredWidth(),
          point.y + view.getMeasuredHeight());
    } else {
      shuffleSlots();
      for (int i = 0; i < getChildCount(); i++) {
        EmojiView view = (EmojiView) getChildAt(i);
        Point point = placeView(view, i, w, h);
        view.layout(point.x, point.y,
            point.x + view.getMeasuredWidth(),
            point.y + view.getMeasuredHeight());
      }
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // The flag is cleared before starting, so the animation runs only once per pending request.
    if (singleView != null && pendingAnimation) {
      pendingAnimation = false;
      Animation a = AnimationUtils.loadAnimation(getContext(),
          R.anim.scale_up_and_fade_out);
      singleView.startAnimation(a);
    }
  }

  /**
   * Evenly spaced y slots shuffled with Fisher-Yates; a height of 250, itemSize 60 and 5 children
   * give delta 38, so slots 0, 38, 76, 114 and 152.
   */
  private void shuffleSlots() {
    int size = getChildCount();
    if (size > 0) {
      int delta = (getMeasuredHeight() - itemSize) / size;
      for (int i = 0; i < size; i++) {
        slotOrder[i] = i * delta;
      }

      for (int i = size - 1; i > 0; i--) {
        int pick = random.nextInt(i + 1);
        int temp = slotOrder[pick];
        slotOrder[pick] = slotOrder[i];
        slotOrder[i] = temp;
      }
    }
  }

  private Point placeView(EmojiView view, int index, int w, int h) {
    Point point = pointMap.get(view);
    // Positions are cached per view, so a relayout leaves a placed view where it is.
    if (point == null) {
      int viewW = view.getMeasuredWidth();
      int viewH = view.getMeasuredHeight();
      int x = 0;
      int y = 0;
      if (view.isHighlighted()) {
        // layout in random position
        int dw = w - viewW;
        int dh = h - viewH;
        if (dw > 0) {
          x = random.nextInt(dw);
        }
        if (dh > 0) {
          y = random.nextInt(dh);
        }
      } else {
        // layout in shuffle positions
        x = random.nextInt(w - viewW);
        // Jitter of -5 to +4 px around the slot; the first slot can give a y slightly below zero.
        y = slotOrder[index] + (random.nextInt(10)) - 5;
      }
      point = new Point(x, y);
      pointMap.put(view, point);
    }
    return point;
  }

  private EmojiView obtainView() {
    EmojiView view = viewPool.acquire(0);
    if (view == null) {
      view = (EmojiView) ViewUtils.inflate(this, R.layout.item_emoji);
    }
    return view;
  }

  private void ensurePool() {
    if (viewPool == null) {
      this.viewPool = new ObjectPool<EmojiView>();
    }
  }
}
