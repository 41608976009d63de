package com.brarofen.base.utils;

import java.util.Locale;

public final class TextUtil {

  private TextUtil() {}

  /** A byte count as B, KB, MB or GB with one decimal, e.g. 1536 gives "1.5KB". */
  public static String formatSizeInfo(long bytes) {
    if (bytes < 1024) {
      return bytes + "B";
    }
    String[] units = {"KB", "MB", "GB"};
    double size = bytes / 1024.0;
    int unit = 0;
    // Stops at GB, so larger sizes stay in GB, e.g. 2 TiB prints as 2048.0GB.
    while (size >= 1024 && unit < units.length - 1) {
      size /= 1024;
      unit++;
    }
    // Locale.US keeps the decimal separator a dot on every device.
    return String.format(Locale.US, "%.1f%s", size, units[unit]);
  }

  /** Milliseconds as "h:mm:ss", or "mm:ss" under an hour. */
  public static String stringForTime(int millis) {
    // Truncates, so 59999 ms gives 00:59.
    int seconds = millis / 1000;
    int hours = seconds / 3600;
    if (hours > 0) {
      // e.g. 3725000 ms gives 1:02:05.
      return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
    }
    return stringForTimeInMinutes(millis);
  }

  /** Milliseconds as "mm:ss", minutes counting past 60. */
  public static String stringForTimeInMinutes(int millis) {
    int seconds = millis / 1000;
    // e.g. 3725000 ms gives 62:05 here.
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
  }
}
