/*
 * A bucket that accepts as soon as it holds one quota, ignoring click-through rates.
 */
package com.brarofen.shuffle.category;

class FullCategoryBucket extends CategoryBucket {

  public FullCategoryBucket(int category, String name, int quota) {
    super(category, name, quota);
  }
  
  @Override
  public boolean accepts(CategoryCounter counter) {
    return items.size() >= quota;
  }
}
