/*
 * Settings for the category sorter: an enabled flag, a debug-log flag, and the name used as the
 * log tag.
 */
package com.brarofen.shuffle.category;

public class SorterConfig {
  
  public boolean enabled = true;
  public boolean debugLog = true;
  public String name;
  
  public SorterConfig(boolean enabled, boolean debugLog, String name) {
    this.enabled = enabled;
    this.debugLog = debugLog;
    this.name = name;
  }
}
