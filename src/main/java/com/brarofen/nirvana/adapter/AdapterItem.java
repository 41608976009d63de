/*
 * A header or footer entry held by a section adapter. It carries the model bound to its presenter,
 * a visibility flag, its insertion index and an expanded flag. Changing visibility through
 * setVisible reports to the callback set by setListener, which then shows or hides the entry.
 */
package com.brarofen.nirvana.adapter;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterItem {

  NirvanaItem model;
  List<ItemChangeListener> children;
  boolean visible;
  int position;
  private boolean expanded;
  private ItemChangeCallback listener;

  public AdapterItem(boolean visible) {
    children = new ArrayList<ItemChangeListener>();
    this.visible = visible;
  }

  public void expand() {
    expanded = true;
  }

  public void collapse() {
    expanded = false;
  }

  void setListener(ItemChangeCallback listener) {
    this.listener = listener;
  }

  public AdapterItem() {
    this(false);
  }

  public void setVisible(boolean newVisible) {
    // Nothing is reported when the flag is unchanged or when no callback is set yet.
    if (visible != newVisible) {
      visible = newVisible;
      if (listener != null) listener.onItemChanged(this);
    }
  }

  public abstract CardPresenter createHolder(ViewGroup parent);
}
