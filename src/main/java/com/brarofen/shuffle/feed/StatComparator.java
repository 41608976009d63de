/*
 * Sorts category usage stats by CTR from highest to lowest and breaks ties by show count from
 * lowest.
 */
package com.brarofen.shuffle.feed;

import com.brarofen.shuffle.category.CategoryUsage;

import java.util.Comparator;

class StatComparator implements Comparator<CategoryUsage> {
  @Override
  public int compare(CategoryUsage o1, CategoryUsage o2) {
    return compareByCtr(o1, o2);
  }


  public int compareByCtr(CategoryUsage c1, CategoryUsage c2) {
    double ctr1 = c1.getCtr();
    double ctr2 = c2.getCtr();

    // CTR 0.2 against 0.5 returns 1, so the 0.5 entry sorts first.
    if (ctr1 < ctr2) {
      return 1;
    }
    if (ctr1 > ctr2) {
      return -1;
    }

    // Same CTR: fewer show times first
    return c1.getShowTimes() - c2.getShowTimes();
  }
}
