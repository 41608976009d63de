/*
 * Wraps the private "pref_common" SharedPreferences file with typed getters and setters, one key
 * per setting. Every write goes through PreferencesCompat.applyOrCommit on a fresh editor. A read
 * returns a default when its key is unset: false for most flags, 0 for the refresh count, null for
 * the emoji group.
 */
package com.brarofen.shuffle;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarofen.base.config.GlobalConfig;

public class CommonPrefs {

  private SharedPreferences prefs;

  public CommonPrefs() {
    // GlobalConfig's app context must be set before this runs. ShuffleApplication.onCreate sets it
    // before initServices creates the prefs.
    prefs = GlobalConfig.getAppContext().getSharedPreferences("pref_common", Context.MODE_PRIVATE);
  }

  public boolean isGoodSurpriseShown() {
    return prefs.getBoolean("good_surprise_show", false);
  }

  /**
   * The two mark methods only ever store true, and nothing in this class sets those flags back to
   * false.
   */
  public void markGoodSurpriseShown() {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("good_surprise_show", true));
  }

  public int getRefreshCount() {
    return prefs.getInt("refresh_count", 0);
  }

  public void setRefreshCount(int count) {
    PreferencesCompat.applyOrCommit(prefs.edit().putInt("refresh_count", count));
  }

  public boolean isMockEmoji() {
    return prefs.getBoolean("mock_emoji", false);
  }

  public void setMockEmoji(boolean enabled) {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("mock_emoji", enabled));
  }

  public boolean isFeedV2() {
    return prefs.getBoolean("feed_v2", false);
  }

  public void setFeedV2(boolean enabled) {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("feed_v2", enabled));
  }

  /**
   * An unset key counts as enabled.
   */
  public boolean isPushEnabled() {
    return prefs.getBoolean("enable_push", true);
  }

  public void setPushEnabled(boolean enabled) {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("enable_push", enabled));
  }

  public boolean isDebugEnabled() {
    return prefs.getBoolean("enable_debug", false);
  }

  public void setDebugEnabled(boolean enabled) {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("enable_debug", enabled));
  }

  /**
   * The refresh-limit hint offers hotest mode, so the feed is in hotest mode once it was shown.
   */
  public boolean isHotestMode() {
    return isRefreshLimitHintShown();
  }

  public boolean isRefreshLimitHintShown() {
    return prefs.getBoolean("refresh_limit_hint_show", false);
  }

  public void markRefreshLimitHintShown() {
    PreferencesCompat.applyOrCommit(prefs.edit().putBoolean("refresh_limit_hint_show", true));
  }

  public String getEmojiGroup() {
    // Returns null until a group is stored. SharedPreferences treats putString with null as a
    // removal, so setEmojiGroup(null) brings back that null.
    return prefs.getString("emoji_group", null);
  }

  public void setEmojiGroup(String group) {
    PreferencesCompat.applyOrCommit(prefs.edit().putString("emoji_group", group));
  }
}
