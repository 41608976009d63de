/*
 * Stores HTTP headers under lowercased names, with each name mapped to a list of values, and
 * writes them out as "Name: value" lines followed by a blank line. Every lookup, set, add and
 * removal lowercases the name first, so differences in case never split one header into two.
 * Setting or adding a header passes its original spelling to tagNull, and serialize prints each
 * list's tag as the name. The name sent on the wire can therefore differ from the key used for
 * lookups.
 */
package com.brarofen.net;

import java.util.List;

public class Headers {

  /**
   * Each value list is created as a TaggedList, so the casts in setHeader, addHeader and serialize
   * hold for every list in this map.
   */
  final Multimap headerMap = new Multimap() {
    @Override
    protected List<String> newList() {
      return new TaggedList<String>();
    }
  };

  public String getHeader(String lowercaseHeaderName) {
    return headerMap.getString(lowercaseHeaderName.toLowerCase());
  }

  /**
   * set the header overwriting previous value
   * @param header name of the header to set
   * @param value value of the header to set
   */
  public Headers setHeader(String header, String value) {
    String name = header.toLowerCase();
    headerMap.put(name, value);
    ((TaggedList) headerMap.get(name)).tagNull(header);
    return this;
  }

  public Headers addHeader(String header, String value) {
    String name = header.toLowerCase();
    headerMap.add(name, value);
    ((TaggedList) headerMap.get(name)).tagNull(header);
    return this;
  }

  public Headers addHeaderLine(String headerLine) {
    if (headerLine != null) {
      // The split limit of 2 keeps any later colons in the value, so "Host: a:80" gives name
      // "Host" and value "a:80". A line with no colon becomes a header with an empty value.
      String[] array = headerLine.trim().split(":", 2);
      if (array.length == 2) {
        addHeader(array[0].trim(), array[1].trim());
      } else {
        addHeader(array[0].trim(), "");
      }
    }
    return this;
  }

  public List<String> removeHeader(String header) {
    header = header.toLowerCase();
    return (List<String>) headerMap.remove(header);
  }

  /**
   * remove and return value of supplied header name,
   * null if header is missing
   */
  public String getFirstHeader(String header) {
    header = header.toLowerCase();
    // The header is removed, not just read, so a later getHeader for the same name returns null.
    List<String> values = removeHeader(header);
    return values == null || values.size() == 0 ? null : values.get(0);
  }

  public StringBuilder serialize() {
    StringBuilder sb = new StringBuilder(256);
    for (String name : headerMap.keySet()) {
      TaggedList<String> header = (TaggedList<String>) headerMap.get(name);
      // Each value is written on its own line, so a header added twice appears twice.
      for (String value : header) {
        sb.append((String) header.tag()).append(": ").append(value).append("\r\n");
      }
    }
    sb.append("\r\n");
    return sb;
  }

  @Override
  public String toString() {
    return serialize().toString();
  }

  public String serializeWithStatus(String status) {
    StringBuilder sb = serialize();
    // The status line goes in front of the header block, and the whole result forms the response
    // head.
    sb.insert(0, status + "\r\n");
    return sb.toString();
  }
}
