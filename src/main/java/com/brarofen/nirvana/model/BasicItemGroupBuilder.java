/*
 * Collects group fields through chained setters that each return the builder. build then hands the
 * builder to BasicItemGroup's constructor, which reads the package-private fields. Any field left
 * unset stays null.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public class BasicItemGroupBuilder {

  /*package*/ String title;
  /*package*/ Integer count;
  /*package*/ List<ItemStat> items;
  /*package*/ Integer min;
  /*package*/ Integer max;

  public BasicItemGroupBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public BasicItemGroupBuilder setCount(Integer count) {
    this.count = count;
    return this;
  }

  public BasicItemGroupBuilder setItems(List<ItemStat> items) {
    this.items = items;
    return this;
  }

  public BasicItemGroupBuilder setMin(Integer min) {
    this.min = min;
    return this;
  }

  public BasicItemGroupBuilder setMax(Integer max) {
    this.max = max;
    return this;
  }

  /**
   * Each call yields a new group, and the builder can be reused afterwards.
   */
  public BasicItemGroup build() {
    return new BasicItemGroup(this);
  }


}
