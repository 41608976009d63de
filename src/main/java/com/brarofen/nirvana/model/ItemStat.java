package com.brarofen.nirvana.model;

/**
 * A labelled count with a rank and an offset/limit window.
 */
public interface ItemStat {
  /**
   * 名称
   */
  public String getLabel();

  /**
   * 排名
   */
  public Integer getRank();

  /**
   * 计数的 offset
   */
  public Integer getOffset();

  /**
   * 计数的 limit
   */
  public Integer getLimit();


}
