/*
 * Chained setters gather info fields for BasicItemInfo, and the copying constructor seeds them
 * from any ItemInfo. There is no setter for stat, so a stat value only arrives through that
 * copying constructor, and a builder made with the no-argument constructor yields a null stat.
 */
package com.brarofen.nirvana.model;

public class BasicItemInfoBuilder {

  /*package*/ Long id;
  /*package*/ String name;
  /*package*/ ItemStat stat;
  /*package*/ Boolean flag;
  /*package*/ String description;
  /*package*/ NirvanaItem node;

  public BasicItemInfoBuilder() {
    super();
  }

  /**
   * Reads all six getters, so a null info throws NullPointerException.
   */
  public BasicItemInfoBuilder(final ItemInfo info) {
    this.id = info.getId();
    this.name = info.getName();
    this.flag = info.getFlag();
    this.description = info.getDescription();
    this.node = info.getNode();
    this.stat = info.getStat();
  }

  public BasicItemInfoBuilder setId(Long id) {
    this.id = id;
    return this;
  }

  public BasicItemInfoBuilder setName(String name) {
    this.name = name;
    return this;
  }

  public BasicItemInfoBuilder setDescription(String description) {
    this.description = description;
    return this;
  }

  public BasicItemInfoBuilder setFlag(Boolean flag) {
    this.flag = flag;
    return this;
  }

  public BasicItemInfoBuilder setNode(NirvanaItem node) {
    this.node = node;
    return this;
  }

  public BasicItemInfo build() {
    return new BasicItemInfo(this);
  }


}
