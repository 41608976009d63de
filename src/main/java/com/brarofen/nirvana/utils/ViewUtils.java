package com.brarofen.nirvana.utils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers.
 */
public class ViewUtils {

  /**
   * Inflates the layout with the parent's layout params, without attaching it.
   */
  public static View inflate(ViewGroup parent, int layoutId) {
    // attachToRoot is false, so the caller adds the view itself. The parent only supplies the
    // layout params.
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  }

  public static void setBackground(View view, Drawable drawable) {
    // View.setBackground needs API level 16.
    view.setBackground(drawable);
  }
}
