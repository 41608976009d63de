/*
 * Immutable pair of two strings, either of which may be null.
 */
package com.brarofen.logv3.toolkit;

public class StringPair {

  public final String first, second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

}
