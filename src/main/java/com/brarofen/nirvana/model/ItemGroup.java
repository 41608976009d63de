/*
 * A titled set of stats with a count and boxed min and max bounds.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public interface ItemGroup {

  public String getTitle();

  public Integer getCount();

  public List<ItemStat> getItems();

  public Integer getMin();

  public Integer getMax();

}
