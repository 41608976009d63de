/*
 * Decides whether a new item and an old item are the same entry by comparing their names, treating
 * two nulls as the same.
 */
package com.brarofen.nirvana.adapter;

import com.brarofen.nirvana.framework.network.page.ItemComparator;
import com.brarofen.nirvana.model.SelectableItem;

class ModelIdComparator implements ItemComparator {

  final BaseCardAdapter owner;

  ModelIdComparator(BaseCardAdapter adapter) {
    super();
    this.owner = adapter;
  }

  @Override
  public boolean isSame(Object newItem, Object oldItem) {
    // Items that are not SelectableItem make this cast throw ClassCastException.
    return isSameModel((SelectableItem) newItem, (SelectableItem) oldItem);
  }

  public boolean isSameModel(SelectableItem o1, SelectableItem o2) {
    return o1 == null && o2 == null || o1 != null && o2 != null && o1.getName().equals(o2.getName());
  }
}
