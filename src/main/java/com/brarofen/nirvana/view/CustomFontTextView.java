/*
 * Adds nothing to TextView: each constructor passes its arguments straight to the matching
 * TextView constructor, so it inflates from XML like a plain TextView.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView base of the app's buttons and labels.
 */
public class CustomFontTextView extends TextView {

  public CustomFontTextView(Context context) {
    super(context);
  }

  public CustomFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
