/*
 * Horizontal, centered row of dot images that marks the current page, with one selected dot at a
 * time. setPageState rebuilds the dots only when the child count differs, then moves the
 * selection. currentIndex records the selected dot so that setCurrentPage can clear it.
 */
package com.brarofen.shuffle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {

  private int currentIndex = 0;

  public PageIndicator(Context context) {
    super(context);
    init();
  }

  public PageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setGravity(Gravity.CENTER);
    setOrientation(HORIZONTAL);
  }

  public void setPageState(int pageCount, int currentPage) {
    if (getChildCount() != pageCount) {
      setPageCount(pageCount);
    }
    setCurrentPage(currentPage);
  }

  public void setPageCount(int count) {
    // A rebuild starts with the first dot selected, so the index resets to match.
    currentIndex = 0;
    removeAllViews();
    int imgSize = getResources().getDimensionPixelSize(2131296456);
    int mergin = getResources().getDimensionPixelSize(2131296455);
    LayoutParams layoutParams = new LayoutParams(imgSize, imgSize);
    // Each dot gets only a left margin, which also puts space before the first dot.
    layoutParams.setMargins(mergin, 0, 0, 0);

    for (int i = 0; i < count; i++) {
      ImageView child = new ImageView(getContext());
      child.setImageResource(2130837926);
      addView(child, layoutParams);
    }
    getChildAt(0).setSelected(true);
  }

  public void setCurrentPage(int index) {
    // Asking for the current index changes nothing; otherwise the new dot is selected before the
    // old one is cleared.
    if (index != currentIndex) {
      getChildAt(index).setSelected(true);
      getChildAt(currentIndex).setSelected(false);
      currentIndex = index;
    }
  }
}
