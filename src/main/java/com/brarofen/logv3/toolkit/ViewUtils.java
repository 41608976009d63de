/*
 * Static view helpers used to decide whether a view is on screen for logging. They find a pager's
 * current page view, test attachment to an activity's decor view, check that a view or a popup's
 * anchor is attached, and walk ancestors looking for hidden groups or pagers showing another page.
 */
package com.brarofen.logv3.toolkit;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.brarofen.logv3.toolkit.treebuilder.PopupLogTreeBuilder;

public class ViewUtils {

  public static View getCurrentView(ViewPager pager) {
    PagerAdapter adapter = pager.getAdapter();
    // Fragment adapters resolve the page by current item; a missing fragment or one without a view
    // yields null rather than falling back to the child scan.
    if (adapter != null && adapter instanceof FragmentProvider) {
      Fragment fragment = ((FragmentProvider) adapter).getFragment(pager.getCurrentItem());
      return fragment == null ? null : fragment.getView();
    }

    // Without fragments, the current page is the child fully inside the visible area.
    int scrollX = pager.getScrollX();
    // The visible range is [scrollX, scrollX + width]; for example, width 1080 and scrollX 1080
    // give 1080–2160, which matches a child laid out at 1080–2160.
    int left = scrollX;
    int right = left + pager.getWidth();

    int n = pager.getChildCount();
    for (int i = 0; i < n; i++) {
      View view = pager.getChildAt(i);
      int l = view.getLeft();
      int r = view.getRight();
      if (l >= left && r <= right) {
        return view;
      }
    }
    // Mid-swipe, for example at scrollX 500, no child fits wholly inside the range, so null is
    // returned.
    return null;
  }

  public static boolean isAttachedToDecor(View view) {
    Context context = view.getContext();
    // Views without an Activity context cannot be checked against a decor view and are reported as
    // attached.
    if (!(context instanceof Activity)) {
      return true;
    }
    View decor = ((Activity) context).getWindow().getDecorView();
    if (view == decor) {
      return true;
    }
    // Views in another window (e.g. a popup) are treated as attached.
    IBinder windowToken = view.getWindowToken();
    if (windowToken != null && windowToken != decor.getWindowToken()) {
      return true;
    }
    ViewParent parent = view.getParent();
    // Otherwise the view counts only if the decor view is one of its ancestors; a detached view
    // with no parent returns false.
    while (parent != null) {
      if (parent == decor) {
        return true;
      }
      parent = parent.getParent();
    }
    return false;
  }

  public static void checkAttached(View view) {
    // A popup is judged by its anchor, which must exist and be attached; any other view is judged
    // by itself. A failed check throws IllegalStateException instead of returning.
    final View popupView = PopupLogTreeBuilder.getPopupView(view);
    final boolean isPopup = popupView != null;
    if (isPopup) {
      final View anchor = PopupLogTreeBuilder.getAnchorView(view);
      if (anchor == null) {
        throw new IllegalStateException("The anchor view of popup window must be specified.");
      }
      if (!isAttachedToDecor(anchor)) {
        throw new IllegalStateException(
            "The anchor view of popup window must be attached to decor view.");
      }
    } else if (!isAttachedToDecor(view)) {
      throw new IllegalStateException("View must be attached to decor view.");
    }
  }

  public static ViewProvider getDropDownHost(final DropDownListView dropDownListView) {
    return null;
  }

  /**
   * Returns false if an ancestor hides the view or a pager shows another page, otherwise null.
   */
  public static Boolean isDisplayBlocked(View view) {
    ViewParent parent = view.getParent();
    while (parent != null && parent instanceof ViewGroup) {
      if (LogDispatcher.isHiddenGroup((ViewGroup) parent)) {
        return false;
      }
      // A pager blocks display unless the ancestor being checked is the page it reports as
      // current; view advances with parent, so this compares the pager's direct child.
      if (parent instanceof ViewPager && getCurrentView((ViewPager) parent) != view) {
        return false;
      }
      View parentView = (View) parent;
      parent = parentView.getParent();
      view = parentView;
    }
    // Reaching the top without a blocker gives null, so this method never returns true.
    return null;
  }
}
