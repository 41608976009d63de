/*
 * A plain stat made of label, rank, offset and limit, with public fields, copied from a
 * BasicItemStatBuilder. Instances made by the builder inherit its rank default of -1, while the
 * no-argument constructor leaves rank null.
 */
package com.brarofen.nirvana.model;

public class BasicItemStat implements ItemStat {

  public String label;
  public Integer rank;
  public Integer offset;
  public Integer limit;

  public BasicItemStat() {
    super();
  }

  public BasicItemStat(BasicItemStatBuilder builder) {
    this.label = builder.label;
    this.rank = builder.rank;
    this.offset = builder.offset;
    this.limit = builder.limit;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public Integer getRank() {
    return rank;
  }

  @Override
  public Integer getOffset() {
    return offset;
  }

  @Override
  public Integer getLimit() {
    return limit;
  }

  public static BasicItemStatBuilder newBuilder() {
    return new BasicItemStatBuilder();
  }

}
