/*
 * Mutable per-request state shared by a card's binders: the page being shown, a title that
 * CardPresenter reads as the theme name, and an int-keyed value store.
 */
package com.brarofen.nirvana;

import android.util.SparseArray;

import com.brarofen.nirvana.framework.network.page.Page;

public class CardState{
  protected Page page;
  protected String title;
  protected final SparseArray<Object> values = new SparseArray<Object>();

  public Page getPage() {
    return page;
  }

  public void setPage(Page page) {
    this.page = page;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Keys are unboxed to int, so a null position throws NullPointerException.
   */
  public void putValue(Integer position, Object value) {
    values.put(position, value);
  }

  public Object getValue(Integer key) {
    return values.get(key);
  }

  public void clearValues() {
    values.clear();
  }
}
