package com.brarofen.shuffle.category;

/**
 * Debug switches of the feed sorting; each says whether its part logs, and under which tag.
 */
public class DebugSettings {

  /**
   * Off, so the categorizer does not log; the tag matters only when it is enabled.
   */
  public static final Switch categorizer = new Switch(false, "AppCategorizer");

  public static class Switch {
    public final boolean enabled;
    public final String tag;

    Switch(boolean enabled, String tag) {
      this.enabled = enabled;
      this.tag = tag;
    }
  }
}
