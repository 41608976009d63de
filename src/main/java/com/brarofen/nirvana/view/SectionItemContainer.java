/*
 * onMeasure fixes the column count, measures every child and stores columns for onLayout, which
 * places children row by row from the top left at their measured sizes. Each shown row is measured
 * twice: first with an unspecified height to find each child's natural height, then again at the
 * exact row height so that every child in the row is equally tall.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of equal-width columns, as many as fit at the minimum item width
 * (all in one row without one), and shows at most maxLines rows. A row is as tall as its tallest
 * child, or as the child the height injector picks.
 */
public class SectionItemContainer extends ViewGroup {
  private int maxLines = 1;
  private int minItemWidth;
  private SizeResolver itemHeightInjector;
  private int columns = 1;

  public SectionItemContainer(Context context) {
    super(context);
  }

  public SectionItemContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setItemHeightInjector(SizeResolver injector) {
    this.itemHeightInjector = injector;
    requestLayout();
  }

  public void setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    requestLayout();
  }

  public void setMinItemWidth(int minItemWidth) {
    this.minItemWidth = minItemWidth;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int count = getChildCount();
    // Example: width 1080 and minItemWidth 300 give 3 columns of 360 each. Without a minimum,
    // every child gets its own column in a single row. The max keeps columns at 1 or more, so a
    // width below the minimum, or no children, won't cause a division by zero.
    columns = Math.max(1, minItemWidth > 0 ? width / minItemWidth : count);
    int itemWidth = MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY);
    int height = 0;
    for (int start = 0; start < count; start += columns) {
      int end = Math.min(start + columns, count);
      // Rows from index maxLines on are measured at 0 by 0, so they take no space and are not
      // seen.
      if (start / columns >= maxLines) {
        for (int i = start; i < end; i++) {
          getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
        continue;
      }
      int rowHeight = 0;
      for (int i = start; i < end; i++) {
        getChildAt(i).measure(itemWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
      }
      // The injector gets the row's first index and child count and returns a child index; a value
      // outside the row, such as -1, keeps the tallest height.
      int picked = itemHeightInjector == null ? -1 : itemHeightInjector.measure(start, end - start);
      if (picked >= start && picked < end) {
        rowHeight = getChildAt(picked).getMeasuredHeight();
      }
      for (int i = start; i < end; i++) {
        getChildAt(i).measure(itemWidth, MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
      }
      height += rowHeight;
    }
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int top = 0;
    // Rows past maxLines have zero height, so they add nothing to top.
    for (int start = 0; start < getChildCount(); start += columns) {
      int left = 0;
      int rowHeight = 0;
      for (int i = start; i < Math.min(start + columns, getChildCount()); i++) {
        View child = getChildAt(i);
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        left += child.getMeasuredWidth();
        rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
      }
      top += rowHeight;
    }
  }
}
