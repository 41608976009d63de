/*
 * Holds header or footer entries for HeaderFooterAdapter. The items list keeps every entry in the
 * order added, while the inherited data list holds only the visible ones. Each entry's insertion
 * index serves as its view type, so createPresenter looks the entry up in itemsById and builds
 * that entry's own presenter. When an entry's visibility flips, onItemChanged inserts it into or
 * removes it from the visible list and then tells its child listeners.
 */
package com.brarofen.nirvana.adapter;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ItemSectionAdapter extends ListAdapter2<AdapterItem> implements ItemChangeCallback {

  private List<AdapterItem> items;
  private Map<Integer, AdapterItem> itemsById;

  @Override
  protected NirvanaItem toModel(AdapterItem model) {
    return getModelOf(model);
  }

  public ItemSectionAdapter() {
    items = new ArrayList<AdapterItem>();
    itemsById = new HashMap<Integer, AdapterItem>();
  }

  public void expandAt(int rawPosition) {
    // The index counts visible entries only, as passed by HeaderFooterAdapter.
    data.get(rawPosition).expand();
  }

  public void collapseAt(int rawPosition) {
    data.get(rawPosition).collapse();
  }

  @Override
  public boolean setItems(List<AdapterItem> newItems) {
    items.clear();
    items.addAll(newItems);
    itemsById.clear();
    ArrayList<AdapterItem> visibleItems = new ArrayList<AdapterItem>();
    for (int i = 0; i < items.size(); i++) {
      AdapterItem item = items.get(i);
      // The insertion index doubles as the view type and as the key in itemsById.
      item.position = i;
      item.setListener(this);
      if (item.visible) visibleItems.add(item);
    }
    for (AdapterItem item : newItems) {
      itemsById.put(item.position, item);
    }
    return super.setItems(visibleItems);
  }

  public void addItem(AdapterItem item) {
    item.position = items.size();
    itemsById.put(item.position, item);
    item.setListener(this);
    items.add(item);
    if (item.visible) {
      List<AdapterItem> list = new ArrayList<AdapterItem>();
      list.add(item);
      super.addAll(list);
    }
  }

  @Override
  protected CardPresenter createPresenter(ViewGroup parent, int viewType) {
    // An unknown type yields null; otherwise the presenter is bound to the entry's model as soon
    // as it is created.
    AdapterItem item = itemsById.get(viewType);
    CardPresenter holder;
    if (item == null) holder = null;
    else {
      holder = item.createHolder(parent);
      holder.bindModel(item.model);
    }
    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    List<AdapterItem> items = getItems();
    int result;
    if (items == null || items.get(position) == null) result = 0;
    else result = items.get(position).position;
    return result;
  }

  @Override
  public void onItemChanged(AdapterItem item) {
    if (item.visible) {
      int position = 0;
      // Counts the visible entries before this one to find its slot: with A visible, B hidden and
      // C visible, showing B inserts it at 1.
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).position == item.position) break;
        // item.position 是加入数组的顺序
        if (items.get(i).visible) position++;
      }
      insert(position, item);
    } else remove(item);
    Iterator<ItemChangeListener> it = item.children.iterator();
    while (it.hasNext()) {
      ItemChangeListener child = it.next();
      child.onChildChanged(item);
    }
  }

  protected NirvanaItem getModelOf(AdapterItem item) {
    return item.model;
  }
}
