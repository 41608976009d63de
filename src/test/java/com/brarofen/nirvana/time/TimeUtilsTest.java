/*
 * Checks TimeUtils.formatTime(time, now) against the fixed NOW. Gaps under a minute, in minutes
 * and in hours give relative labels. Older times give a date, computed in China time, in either
 * the month-day or the full year form.
 */
package com.brarofen.nirvana.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {
  // 2026-01-01 08:00 in China time
  private static final long NOW = 1767225600000L;
  private static final long MINUTE = 60 * 1000L;

  @Test
  public void recentTimesCountBackFromNow() {
    assertEquals("刚刚", TimeUtils.formatTime(NOW - 59 * 1000L, NOW));
    assertEquals("5分钟前", TimeUtils.formatTime(NOW - 5 * MINUTE, NOW));
    assertEquals("23小时前", TimeUtils.formatTime(NOW - 23 * 60 * MINUTE - 1, NOW));
  }

  @Test
  public void olderTimesShowTheDateInChinaTime() {
    long march = NOW + 60L * 24 * 60 * MINUTE;
    assertEquals("1月1日", TimeUtils.formatTime(NOW, march));
    // Nine hours before NOW falls on the previous day and year in China time, and one day later it
    // is over a day old, so the full year-month-day form is expected.
    assertEquals("2025-12-31", TimeUtils.formatTime(NOW - 9 * 60 * MINUTE, NOW + 24 * 60 * MINUTE));
  }
}
