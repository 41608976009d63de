package com.brarofen.nirvana.framework.network.page;

/**
 * Tells whether a new item stands for an item already in the list.
 */
public interface ItemComparator {
  /**
   * True when newItem stands for the same entry as oldItem.
   */
  boolean isSame(Object newItem, Object oldItem);
}
