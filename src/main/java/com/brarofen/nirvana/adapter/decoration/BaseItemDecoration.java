/*
 * Draws one horizontal bar above or below each RecyclerView item and reserves matching space, both
 * driven by the DecorationSpec that createSpec returns for each view type and position.
 * getItemOffsets sizes the gap through getSpecOffsets, and onDraw paints the spec's drawable
 * across the parent's padded width inside that gap. The default spec is an 8dp grey_96 bar below
 * each item, taken from ThemeManager when a theme key is set; overriding createSpec changes it.
 */
package com.brarofen.nirvana.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.layout.R;
import com.brarofen.nirvana.theme.ThemeManager;
import com.brarofen.nirvana.utils.ScreenUtil;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {
  public enum Direction {
    TOP, BOTTOM,
  }

  protected String themeKey;

  public BaseItemDecoration() {
  }

  public BaseItemDecoration(String themeKey) {
    this.themeKey = themeKey;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();
    final int childCount = parent.getChildCount();

    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final int position = parent.getChildPosition(child);

      // The check skips positions outside the adapter's valid index range.
      if (position < 0 || position >= parent.getAdapter().getItemCount())
        continue;

      final int item = parent.getAdapter().getItemViewType(position);
      DecorationSpec spec = createSpec(item, position);
      // A null spec stops drawing for all remaining children in this pass, not just for this one.
      if (spec == null)
        break;

      if (!spec.visible || spec.size <= 0 || spec.drawable == null)
        continue;

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      int top = 0;
      if (spec.direction == Direction.TOP) {
        // TOP draws in the space reserved above the child; for example, a child with top 100 and
        // size 24 gets a bar from 76 to 100.
        top = child.getTop() - spec.size;
      } else if (spec.direction == Direction.BOTTOM) {
        // BOTTOM starts below the child's bottom margin, so with bottom 300, margin 4 and size 24
        // the bar spans 304 to 328.
        top = child.getBottom() + params.bottomMargin;
      }

      final int bottom = top + spec.size;
      spec.drawable.setBounds(left, top, right, bottom);
      spec.drawable.draw(c);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int position = parent.getChildPosition(view);

    if (position < 0 || position >= parent.getAdapter().getItemCount())
      return;

    final int item = parent.getAdapter().getItemViewType(position);
    getSpecOffsets(outRect, view, parent, state, item, position);
  }

  protected void getSpecOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int item,
      int position) {
    DecorationSpec spec = createSpec(item, position);
    // Hidden specs and specs with a size of zero or less leave outRect untouched. Unlike onDraw, a
    // null drawable still reserves space here.
    if (spec == null || !spec.visible || spec.size <= 0)
      return;
    if (spec.direction == Direction.TOP) {
      outRect.set(0, spec.size, 0, 0);
    } else if (spec.direction == Direction.BOTTOM) {
      outRect.set(0, 0, 0, spec.size);
    }
  }

  protected DecorationSpec createSpec(int item, int position) {
    if (TextUtils.isEmpty(themeKey)) {
      return new DecorationSpec((int) ScreenUtil.dpToPx(GlobalConfig.getAppContext(), 8.0F),
          GlobalConfig.getAppContext().getResources().getDrawable(R.color.grey_96));
    } else {
      return new DecorationSpec((int) ScreenUtil.dpToPx(GlobalConfig.getAppContext(), 8.0F),
          ThemeManager.getThemedDrawable(R.color.grey_96, themeKey));
    }
  }
}
