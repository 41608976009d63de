package com.brarofen.nirvana.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that puts edge spacing before the first item, inner spacing before every
 * other item and end spacing after the last item, horizontally or vertically.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int orientation;
  
  private final int edgeSpacing;
  
  private final int endSpacing;
  
  private final int innerSpacing;

  /**
   * Uses the same spacing before the first item and after the last.
   */
  public SpacingItemDecoration(int orientation, int edgeSpacing, int innerSpacing) {
    this(orientation, edgeSpacing, edgeSpacing, innerSpacing);
  }

  /**
   * Constructs the SpacingItemDecoration with its spacing values
   *
   * @param orientation  0 for horizontal, any other value for vertical
   * @param edgeSpacing  The spacing before the first item
   * @param endSpacing   The spacing after the last item
   * @param innerSpacing The spacing before every other item
   */
  public SpacingItemDecoration(int orientation, int edgeSpacing, int endSpacing, int innerSpacing) {
    this.orientation = orientation;
    this.edgeSpacing = edgeSpacing;
    this.endSpacing = endSpacing;
    this.innerSpacing = innerSpacing;
  }

  @Override()
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int itemCount = parent.getAdapter().getItemCount();
    // With one item, position 0 is both first and last, so it gets edge spacing before and end
    // spacing after.
    final int position = parent.getChildPosition(view);

    // 0 is horizontal
    if (orientation == 0) {
      // Example: three items, edge 16, inner 8, end 16 give left offsets 16, 8, 8 and right
      // offsets 0, 0, 16.
      outRect.left = position == 0 ? edgeSpacing : innerSpacing;
      outRect.right = position == itemCount - 1 ? endSpacing : 0;
    } else {
      outRect.top = position == 0 ? edgeSpacing : innerSpacing;
      outRect.bottom = position == itemCount - 1 ? endSpacing : 0;
    }
  }
}
