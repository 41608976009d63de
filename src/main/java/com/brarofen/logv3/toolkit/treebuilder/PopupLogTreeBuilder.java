package com.brarofen.logv3.toolkit.treebuilder;

import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Links the content of a popup window to the view it is anchored to, so the log tree of a view in
 * a popup continues from its anchor.
 */
public class PopupLogTreeBuilder {

  /**
   * Weak keys, so an entry goes once its popup view is no longer referenced elsewhere.
   */
  private static final Map<View, View> anchors = new WeakHashMap<View, View>();

  public static void setAnchorView(View popupView, View anchor) {
    anchors.put(popupView, anchor);
  }

  /** Returns the popup content the view is in, or null when it is not in a popup. */
  public static View getPopupView(View view) {
    View root = view;
    ViewParent parent = view.getParent();
    // Walks up to the top view of the hierarchy; a popup registers its content as that root.
    while (parent instanceof View) {
      root = (View) parent;
      parent = root.getParent();
    }
    // Only a registered root counts, so a view under any other root gives null.
    return anchors.containsKey(root) ? root : null;
  }

  public static View getAnchorView(View view) {
    View popupView = getPopupView(view);
    return popupView == null ? null : anchors.get(popupView);
  }
}
