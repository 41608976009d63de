/*
 * Holds one category's show and click counts and derives its click-through rate. The copy
 * constructor provides the snapshots that saves write.
 */
package com.brarofen.shuffle.category;

public class CategoryUsage {
  
  int categoryId;
  private int showTimes;
  private int clickTimes;
  
  public CategoryUsage(CategoryUsage source) {
    this.categoryId = source.categoryId;
    this.showTimes = source.showTimes;
    this.clickTimes = source.clickTimes;
  }
  
  public CategoryUsage(int category) {
    this(category, 0, 0);
  }
  
  public CategoryUsage(int category, int show, int click) {
    this.categoryId = category;
    this.showTimes = show;
    this.clickTimes = click;
  }
  
  public int getCategoryId() {
    return categoryId;
  }
  
  public int getShowTimes() {
    return showTimes;
  }
  
  public int getClickTimes() {
    return clickTimes;
  }
  
  /**
   * Clicks over shows, so 3 clicks in 60 shows gives 0.05. Zero shows gives 0 instead of dividing
   * by zero.
   */
  public double getCtr() {
    if (showTimes == 0)
      return 0;
    return (double) clickTimes / (double) showTimes;
  }
  
  /**
   * Used when the total is rebuilt from scratch after a load.
   */
  final void reset() {
    this.showTimes = 0;
    this.clickTimes = 0;
  }
  
  final int addShows(int times) {
    showTimes += times;
    return showTimes;
  }
  
  final int addClicks(int times) {
    clickTimes += times;
    return clickTimes;
  }
  
  final int incrementClicks() {
    clickTimes++;
    return clickTimes;
  }
  
  @Override
  public String toString() {
    return "category " + categoryId + ", show " + showTimes + ", click " + clickTimes;
  }
}
