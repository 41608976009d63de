package com.brarofen.nirvana.framework.network.page;

import java.util.List;

/**
 * What a listener receives for one operation: the items to add, or the range to remove.
 */
public class PageResult<T> {

  /**
   * For removals, start and count give the range; for additions, count is the number of items.
   */
  public final int start;
  public final int count;
  public final List<T> items;

  public PageResult(int start, int count, List<T> items) {
    this.start = start;
    this.count = count;
    this.items = items;
  }
}
