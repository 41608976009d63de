/*
 * Chained setters for stat fields, ending in build, which passes the builder to BasicItemStat.
 */
package com.brarofen.nirvana.model;

public class BasicItemStatBuilder {

  public String label;
  /**
   * Rank defaults to -1, so a stat built without setRank still has a rank; setRank(null) clears
   * it.
   */
  public Integer rank = -1;
  public Integer offset;
  public Integer limit;

  public BasicItemStatBuilder setLabel(String label) {
    this.label = label;
    return this;
  }

  public BasicItemStatBuilder setRank(Integer rank) {
    this.rank = rank;
    return this;
  }

  public BasicItemStatBuilder setOffset(Integer offset) {
    this.offset = offset;
    return this;
  }

  public BasicItemStatBuilder setLimit(Integer limit) {
    this.limit = limit;
    return this;
  }

  public BasicItemStat build() {
    return new BasicItemStat(this);
  }


}
