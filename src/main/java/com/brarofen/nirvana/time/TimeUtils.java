package com.brarofen.nirvana.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Publish times as shown on cards, in China time: "刚刚" under a minute, minutes or hours ago
 * within a day, "M月d日" within the year, else the full date.
 */
public class TimeUtils {
  public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

  private static final long MINUTE = 60 * 1000L;
  private static final long HOUR = 60 * MINUTE;
  private static final long DAY = 24 * HOUR;

  public static String formatTime(long time) {
    return formatTime(time, System.currentTimeMillis());
  }

  /**
   * Takes now so results don't depend on the clock. A time after now gives a negative ago, shown
   * as 刚刚.
   */
  static String formatTime(long time, long now) {
    long ago = now - time;
    if (ago < MINUTE) {
      return "刚刚";
    }
    if (ago < HOUR) {
      // Integer division truncates: 119 s ago shows 1分钟前.
      return ago / MINUTE + "分钟前";
    }
    if (ago < DAY) {
      return ago / HOUR + "小时前";
    }
    // Past a day, the calendar year in UTC+8 picks the pattern. Dec 31 seen on Jan 2 shows
    // yyyy-MM-dd.
    Calendar then = Calendar.getInstance(TIME_ZONE);
    then.setTimeInMillis(time);
    Calendar current = Calendar.getInstance(TIME_ZONE);
    current.setTimeInMillis(now);
    SimpleDateFormat format = new SimpleDateFormat(
        then.get(Calendar.YEAR) == current.get(Calendar.YEAR) ? "M月d日" : "yyyy-MM-dd", Locale.CHINA);
    format.setTimeZone(TIME_ZONE);
    return format.format(then.getTime());
  }
}
