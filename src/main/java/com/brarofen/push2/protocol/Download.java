package com.brarofen.push2.protocol;

/**
 * A download message: what kind of thing the push asks to download.
 */
public class Download {

  /**
   * Stored as given and never checked, so it may be null.
   */
  private final String type;

  public Download(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}
