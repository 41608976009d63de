/*
 * Summary data for an item: id, name, stat, flag, description and a linked item node.
 */
package com.brarofen.nirvana.model;

public interface ItemInfo {

  public Long getId();

  public String getName();

  public ItemStat getStat();

  public Boolean getFlag();

  public String getDescription();

  public NirvanaItem getNode();

}
