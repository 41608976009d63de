/*
 * A Page that is already fully loaded, over an in-memory list built from one model or from a given
 * list, with a cache key chosen by the caller. Refresh and clear do nothing and hasMore is false,
 * so the page never fetches further data.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;

public class EntityListPage<T extends NirvanaItem> extends Page {

  private final List<T> items;
  private final String pageKey;

  @Override
  public Object getItem(int position) {
    return getModel(position);
  }

  public EntityListPage(T model, String cacheKey) {
    super(null);
    items = new ArrayList<T>(1);
    items.add(model);
    this.pageKey = cacheKey;
  }

  public EntityListPage(List<T> items, String cacheKey) {
    super(null);
    // The list is stored as given, not copied, so later changes by the caller show through
    // getItems.
    this.items = items;
    this.pageKey = cacheKey;
  }

  @Override
  public String getCacheKey() {
    return pageKey;
  }

  @Override
  public void refresh() {
  }

  @Override
  public void clear() {
  }

  @Override
  public boolean hasMore() {
    return false;
  }

  @Override
  public List<T> getItems() {
    return items;
  }

  public T getModel(int position) {
    // Out-of-range positions give null instead of throwing, e.g. position 1 or -1 of a one-item
    // page.
    return position < 0 || position >= items.size() ? null : items.get(position);
  }
}
