/*
 * Holds an item's id, name, stat, flag, description and node, filled from a BasicItemInfoBuilder.
 * toBuilder copies an existing ItemInfo into a builder so that a modified copy can be built.
 * setNode is the only way to change an instance after construction.
 */
package com.brarofen.nirvana.model;

public class BasicItemInfo implements ItemInfo {

  private Long id;
  private String name;
  private ItemStat stat;
  private Boolean flag;
  private String description;
  private NirvanaItem node;

  public BasicItemInfo() {
    super();
  }

  public BasicItemInfo(BasicItemInfoBuilder builder) {
    super();
    this.id = builder.id;
    this.name = builder.name;
    this.flag = builder.flag;
    this.description = builder.description;
    this.node = builder.node;
    this.stat = builder.stat;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public ItemStat getStat() {
    return stat;
  }

  @Override
  public Boolean getFlag() {
    return flag;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public NirvanaItem getNode() {
    return node;
  }

  public void setNode(NirvanaItem node) {
    this.node = node;
  }

  public static BasicItemInfoBuilder builder() {
    return new BasicItemInfoBuilder();
  }

  /**
   * The info must be non-null, because the builder reads every getter from it.
   */
  public static BasicItemInfoBuilder toBuilder(final ItemInfo info) {
    return new BasicItemInfoBuilder(info);
  }
}
