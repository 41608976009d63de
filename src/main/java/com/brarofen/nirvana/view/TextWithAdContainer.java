/*
 * FrameLayout that keeps the default measuring but lays visible children out at the top padding. A
 * title child is centered horizontally, an ad label starts right at the title's right edge, and
 * every other child sits at the left padding. Children that are not VISIBLE are skipped.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brarofen.nirvana.card.R;

public class TextWithAdContainer extends FrameLayout {

  public TextWithAdContainer(Context context) {
    super(context);
  }

  public TextWithAdContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextWithAdContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int childCount = getChildCount();

    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int childLeft = paddingLeft;
    int width = right - left;
    int actualRight = width - paddingRight;
    int freeSpace = actualRight - childLeft;
    // Every child shares this top; nothing is stacked vertically.
    int childTop = getPaddingTop();

    int titleWidth = 0;
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == VISIBLE) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        if (child.getId() == R.id.title) {
          titleWidth = childWidth;
          // With width 400, 20 padding on each side and a 100-wide title, freeSpace is 360 and the
          // title spans 150 to 250.
          childLeft = paddingLeft + (freeSpace - childWidth) / 2;
        } else if (child.getId() == R.id.ad_label) {
          // the ad label sits right after the centered title
          if (titleWidth == 0) {
            // Reached when the label comes before the title in child order, so the title's width
            // is read directly.
            titleWidth = findViewById(R.id.title).getMeasuredWidth();
          }
          // Same example: 20 + (360 + 100) / 2 = 250, exactly the title's right edge.
          childLeft = paddingLeft + (freeSpace + titleWidth) / 2;
        } else {
          childLeft = paddingLeft;
        }
        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
      }
    }

  }
}
