/*
 * One drawable whose look follows a progress fraction. The fraction is turned into an integer
 * between startValue and endValue, then applied either as the drawable's alpha or as a grey
 * multiply color filter, depending on type.
 */
package com.brarofen.nirvana.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground {

  Drawable drawable;
  private ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground$Type type;
  private int startValue;
  private int endValue;

  public ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground(Drawable drawable,
      ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground$Type type, int startValue,
      int endValue) {
    this.drawable = drawable;
    this.type = type;
    this.startValue = startValue;
    this.endValue = endValue;
  }

  public void applyProgress(float fraction) {
    // For example, start 255, end 0 and fraction 0.3 give 255 + round(-76.5) = 179.
    int value = startValue + Math.round(fraction * (endValue - startValue));
    switch (type) {
      case ALPHA:
        drawable.setAlpha(value);
        break;
      case COLOR_FILTER:
        // All three channels get the same value, so 255 leaves the colors unchanged under MULTIPLY
        // and 0 turns them black.
        int grey = Color.rgb(value, value, value);
        drawable.setColorFilter(grey, PorterDuff.Mode.MULTIPLY);
        break;
      default:
        break;
    }
  }
}
