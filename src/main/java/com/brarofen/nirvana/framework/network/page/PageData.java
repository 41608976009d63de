package com.brarofen.nirvana.framework.network.page;

import java.util.ArrayList;
import java.util.List;

/**
 * The payload of one operation, as a page builds it; listeners see it as a PageResult.
 */
public class PageData<T> extends PageResult<T> {

  public PageData(int start, Integer count, Object extra, List<T> items) {
    // A null count means the size of items, or 0 when items is null too.
    super(start, count == null ? (items == null ? 0 : items.size()) : count, items);
  }

  /**
   * The items are copied, so the page may reuse its own list afterwards.
   */
  public static <T> PageData<T> ofItems(List<T> items) {
    return new PageData<T>(0, null, null, new ArrayList<T>(items));
  }

  public static <T> PageData<T> ofRange(int start, int count) {
    // Used for removals. For example, ofRange(0, 5) tells listeners to drop items 0..4 and carries
    // no items.
    return new PageData<T>(start, count, null, new ArrayList<T>());
  }
}
