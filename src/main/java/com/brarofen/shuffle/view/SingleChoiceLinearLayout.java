/*
 * LinearLayout that keeps at most one child selected, in the manner of a radio group. Every added
 * child gets the same click listener, a ChoiceClickListener built with this layout. selectIndex
 * routes into selectView, which marks the chosen child selected and every other child unselected,
 * then reports to the ChoiceCallback.
 */
package com.brarofen.shuffle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SingleChoiceLinearLayout extends LinearLayout {

  private View selectedView;
  private ChoiceCallback onItemSelectedListener;
  private View.OnClickListener clickListener;
  /**
   * Positions listed here can be reported to the callback but never become the selection.
   */
  private int[] unselectableIndices;

  public SingleChoiceLinearLayout(Context context) {
    super(context);
    initListener();
  }

  public SingleChoiceLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initListener();
  }

  public SingleChoiceLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initListener();
  }

  public void setOnItemSelectedListener(ChoiceCallback callback) {
    onItemSelectedListener = callback;
  }

  public void setUnselectableChildren(int[] indices) {
    unselectableIndices = indices;
  }

  private void initListener() {
    this.clickListener = new ChoiceClickListener(this);
  }

  /**
   * Select a child whose index is pos.
   */
  public void selectIndex(int pos, boolean byUser) {
    if (pos >= 0 && pos < getChildCount()) {
      View child = getChildAt(pos);
      selectView(pos, child, byUser);
    }
  }

  /**
   * Returns the selected view.
   */
  public View getSelectedView() {
    return selectedView;
  }

  /**
   * Returns the index of the selected view, or 0 if nothing is selected.
   */
  public int getSelectedIndex() {
    if (selectedView == null) {
      return 0;
    } else {
      return indexOfChild(selectedView);
    }
  }

  /**
   * Select a child view.
   */
  final void selectView(int position, View item, boolean byUser) {
    // A null item or an out-of-range position returns before the callback, so it is never told
    // about them.
    if (item == null || position < 0 || position >= getChildCount()) {
      return;
    }
    // With unselectableIndices {2}, choosing index 2 leaves the selection unchanged, yet the
    // callback still gets isNewItem true.
    boolean isNewItem = (selectedView != item);
    if (isNewItem && isSelectable(position)) {
      selectedView = item;
      int size = getChildCount();
      for (int i = 0; i < size; ++i) {
        View child = getChildAt(i);
        child.setSelected(child == item);
      }
    }
    // The callback also fires when the current item is chosen again, with isNewItem false.
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onItemSelected(item, position, byUser, isNewItem);
    }
  }

  private boolean isSelectable(int position) {
    if (unselectableIndices != null) {
      for (int index : unselectableIndices) {
        if (index == position) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);

    // ViewGroup's other addView overloads, which XML inflation also uses, call this one, so each
    // child gets the click listener.
    child.setOnClickListener(clickListener);
  }
}
