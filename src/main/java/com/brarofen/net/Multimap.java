package com.brarofen.net;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A map from a name to all its values, in insertion order. */
public class Multimap extends LinkedHashMap<String, List<String>> {

  /**
   * Subclasses can override this to choose the list type used for new names.
   */
  protected List<String> newList() {
    return new ArrayList<String>();
  }

  /** The first value of name, or null. */
  public String getString(String name) {
    List<String> values = get(name);
    return values == null || values.isEmpty() ? null : values.get(0);
  }

  /** Replaces all values of name with value. */
  public void put(String name, String value) {
    List<String> values = newList();
    values.add(value);
    // Goes to the map's own put with the list, so earlier values of name are dropped.
    put(name, values);
  }

  public void add(String name, String value) {
    List<String> values = get(name);
    if (values == null) {
      values = newList();
      put(name, values);
    }
    values.add(value);
  }

  /**
   * Splits a header value such as "text/html; charset=utf-8" into lowercase names and their
   * unquoted values (null for a part without "="). Null for a null value.
   */
  public static Multimap parseSemicolonDelimited(String value) {
    if (value == null) {
      return null;
    }
    Multimap map = new Multimap();
    // For example "text/html; charset=\"utf-8\"" gives text/html with null and charset with utf-8.
    for (String part : value.split(";")) {
      // A split limit of 2 keeps any further "=" inside the value.
      String[] pair = part.trim().split("=", 2);
      map.add(pair[0].trim().toLowerCase(), pair.length == 2 ? pair[1].trim().replace("\"", "") : null);
    }
    return map;
  }
}
