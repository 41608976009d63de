package com.brarofen.net;

import java.util.ArrayList;

/** A list with a tag, e.g. a header's name as first written. */
public class TaggedList<T> extends ArrayList<T> {

  private Object tag;

  /** Sets the tag unless one is set already. */
  public void tagNull(Object tag) {
    // The first tag wins; later calls change nothing.
    if (this.tag == null) {
      this.tag = tag;
    }
  }

  public Object tag() {
    return tag;
  }
}
