package com.brarofen.nirvana;

import android.content.Context;

/**
 * dp to pixels, rounded to the nearest pixel.
 */
public class DensityUtil {

  public static int dpToPx(Context context, float dp) {
    // For example 10dp at density 1.5 gives 15px, and 0.5px rounds up to 1.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static int dip2px(Context context, float dp) {
    return dpToPx(context, dp);
  }
}
