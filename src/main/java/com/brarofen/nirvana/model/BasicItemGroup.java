/*
 * A group holding a title, a count, a stat list and min/max bounds, with no setters. Its fields
 * are copied one by one from a BasicItemGroupBuilder, and the no-argument constructor leaves every
 * field null.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public class BasicItemGroup implements ItemGroup {

  private String title;
  private Integer count;
  private List<ItemStat> items;
  private Integer min;
  private Integer max;

  public BasicItemGroup() {
    super();
  }

  public BasicItemGroup(BasicItemGroupBuilder builder) {
    super();
    this.title = builder.title;
    this.count = builder.count;
    // The builder's list is stored by reference, so later changes to that list show through here.
    this.items = builder.items;
    this.max = builder.max;
    this.min = builder.min;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Integer getCount() {
    return count;
  }

  @Override
  public List<ItemStat> getItems() {
    return items;
  }

  @Override
  public Integer getMin() {
    return min;
  }

  @Override
  public Integer getMax() {
    return max;
  }

  public static BasicItemGroupBuilder newBuilder() {
    return new BasicItemGroupBuilder();
  }

}
