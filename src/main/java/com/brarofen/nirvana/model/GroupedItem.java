/*
 * An item whose content is split into item groups.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public interface GroupedItem extends NirvanaItem {

  public List<ItemGroup> getGroups();
}
