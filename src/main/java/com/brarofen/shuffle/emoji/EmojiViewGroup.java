/*
 * Scatters a page's emoji views across a strip of fixed width, plus one optional extra view for
 * the selected emoji. update rebuilds children only when the list or width changes, reusing
 * existing EmojiViews and hiding the surplus, and shows or hides the extra view when the selection
 * changes. onMeasure, onLayout and dispatchDraw handle only visible children and reach the extra
 * view through separate calls. Each index gets a position chosen once in pointFor and kept in
 * positionCache until the width changes.
 */
package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.api.proto.Emoji;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

import java.util.List;
import java.util.Random;

public class EmojiViewGroup extends ViewGroup {

    private static final String TAG = "emoji_view_group";
    private static final int ITEM_WIDTH = DensityUtil.dpToPx(ShuffleApplication.getInstance(), 70.0F);
    private static final int ITEM_MARGIN = DensityUtil.dpToPx(ShuffleApplication.getInstance(), 5.0F);

    public EmojiViewGroup(Context context) {
        super(context);
        init();
    }

    public EmojiViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void update(List<Emoji> emojis, int width, Emoji extra) {
        Log.d(TAG, "update width " + width);
        // Both checks compare references, so an equal but new list still lays out the children
        // again, while the same list instance changed in place does not.
        if (this.emojis != emojis || this.groupWidth != width) {
            this.emojis = emojis;
            groupWidth = width;
            layoutChildren(emojis, width);
        }
        if (selectedEmoji != extra) {
            selectedEmoji = extra;
            updateExtraView(extra);
        }
    }

    private void layoutChildren(List<Emoji> emojis, int width) {
        int count = emojis != null ? emojis.size() : 0;
        // With ITEM_WIDTH 210 and a width of 500, wrapColumns is 2 and the cap is min(1000 / 210 =
        // 4, 16) = 4, so only the first 4 emojis get views.
        wrapColumns = width / ITEM_WIDTH;
        // at most two rows' worth of emojis, capped at 16
        int wrapCount = Math.min((int) (width * 2.f / ITEM_WIDTH), 16);
        count = count > wrapCount ? wrapCount : count;

        int i = 0;
        for (; i < count; i++) {
            EmojiView view = (EmojiView) getChildAt(i);
            if (view == null) {
                view = (EmojiView) ViewUtils.inflate(this, R.layout.emoji_item);
                addView(view);
            } else {
                view.setVisibility(VISIBLE);
            }
            view.setId(emojis.get(i).id);
        }
        // Surplus children stay attached but become INVISIBLE, so onMeasure and onLayout skip
        // them. They are made VISIBLE again when reused.
        for (; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
        // Cached positions are dropped only when the width changes. A new list at the same width
        // reuses the old spot for each index.
        if (getLayoutParams().width != width) {
            positionCache.clear();
            getLayoutParams().width = width;
        }
    }

    private void updateExtraView(Emoji emojiId) {
        if (emojiId == null) {
            // Hiding also cancels any running animation on the extra view. Showing requests a
            // layout so that pointFor places it.
            if (extraView != null) {
                extraView.setVisibility(INVISIBLE);
                extraView.animate().cancel();
            }
        } else {
            if (extraView == null) {
                extraView = (EmojiView) ViewUtils.inflate(this, R.layout.emoji_item);
            }
            extraView.setVisibility(VISIBLE);
            extraView.setId(emojiId.id);
            requestLayout();
        }
    }

    private void init() {
        positionCache = new SparseArray<>();
        random = new Random();
        visibleRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Width is always the groupWidth from the last update, whatever the parent offers. Height
        // follows the spec.
        setMeasuredDimension(groupWidth, height);
        columnCount = getMeasuredWidth() / ITEM_WIDTH;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        if (extraView != null && extraView.getVisibility() == VISIBLE) {
            measureChild(extraView, widthMeasureSpec, heightMeasureSpec);
        }
        Log.d(TAG, "on measure %d, %d", getMeasuredWidth(), columnCount);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                layoutChild(i, child);
            }
        }
        if (extraView != null && extraView.getVisibility() == VISIBLE) {
            layoutChild(-1, extraView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (extraView != null && extraView.getVisibility() == VISIBLE) {
            drawChild(canvas, extraView, getDrawingTime());
        }
    }

    private void layoutChild(int index, View child) {
        Point point = pointFor(index, child);
        child.layout(point.x, point.y, point.x + child.getMeasuredWidth(),
                point.y + child.getMeasuredHeight());
    }

    // Positions are chosen once with a random vertical offset and cached per index;
    // index -1 is the extra view, placed randomly inside the visible area.
    private Point pointFor(int index, View child) {
        Point point = positionCache.get(index);
        if (point == null) {
            int x = 0, y = 0;
            if (index >= 0) {
                // This gap is measured from the top down to the bottom-aligned edge. y later
                // becomes a random value from 0 to one less than the gap, or 0 when the child is
                // at least as tall as the group.
                y = getMeasuredHeight() - child.getMeasuredHeight();
                if (index >= wrapColumns) {
                    // Indices past wrapColumns are shifted half an item right and clamped to 0
                    // through width-ITEM_WIDTH. With ITEM_WIDTH 210, ITEM_MARGIN 15, wrapColumns 2
                    // and width 500, index 2 sits at 15 + 105 = 120, and index 3 gets 330, clamped
                    // to 290.
                    x = ITEM_MARGIN + (index - wrapColumns) * ITEM_WIDTH + ITEM_WIDTH / 2;
                    int max = getMeasuredWidth() - ITEM_WIDTH;
                    if (max < 0) {
                        max = 0;
                    }
                    if (x < 0) {
                        x = 0;
                    } else if (x > max) {
                        x = max;
                    }
                } else {
                    x = ITEM_MARGIN + index *  ITEM_WIDTH;
                }
                y = y > 0 ? random.nextInt(y) : 0;
            } else {
                // The extra view is confined to the on-screen part of this group. Its position is
                // cached on first layout, so it does not follow later scrolling. The strip is
                // turned a quarter on screen, so the visible part's height runs along this group.
                getGlobalVisibleRect(visibleRect);
                x = visibleRect.height() - child.getMeasuredWidth();
                y = visibleRect.width() - child.getMeasuredHeight();
                x = x > 0 ? random.nextInt(x) : 0;
                // When the group starts left of its parent, that offset is added back so the extra
                // view lands in the part on screen. A left of -100 adds 100.
                if (getLeft() < 0) {
                    x -= getLeft();
                }
                y = y > 0 ? random.nextInt(y) : 0;
            }
            point = new Point(x, y);
            positionCache.put(index, point);
        }
        return point;
    }

    private List<Emoji> emojis;
    private int groupWidth, wrapColumns, columnCount;
    private SparseArray<Point> positionCache;
    private Emoji selectedEmoji;
    private EmojiView extraView;
    private Random random;
    private Rect visibleRect;
}
