/*
 * An item that reports whether it has children and carries a nesting level that can be set.
 */
package com.brarofen.nirvana.model;

public interface SelectableItem extends NirvanaItem {

  public boolean hasChildren();

  public void setLevel(int level);

  public int getLevel();
}
