/*
 * An item with summary info, nested container children and a total.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public interface ContainerItem extends NirvanaItem {

  public ItemInfo getInfo();

  public List<ContainerItem> getChildren();

  public Long getTotal();
}
