package com.brarofen.nirvana.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels and dp conversion.
 */
public class ScreenUtil {

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * The screen's longer side in pixels.
   */
  public static int getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Same in either orientation: 1080x1920 gives 1920.
    return Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  public static float dpToPx(Context context, float dp) {
    // At density 3.0, 16dp is 48px. No rounding is done.
    return dp * context.getResources().getDisplayMetrics().density;
  }
}
