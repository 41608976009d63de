/*
 * Collects the items of one category for a sorter. add stores each item and tags it with the
 * category. accepts weighs the item count against the category's click-through rate held in a
 * CategoryCounter. fetch then moves up to one quota of items out.
 */
package com.brarofen.shuffle.category;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;

class CategoryBucket {

  public int category;
  public String name;
  public int quota;
  
  protected List<NirvanaItem> items;
  
  public CategoryBucket(int category, String name, int quota) {
    this.category = category;
    this.name = name;
    this.quota = quota;
    
    this.items = new ArrayList<NirvanaItem>(quota);
  }
  
  /**
   * Never accepts with fewer than quota items, and always accepts below 15 recorded shows.
   * Otherwise, a category whose CTR is under half the overall CTR needs twice the quota. For
   * example, with quota 5 and 7 items, a ctr of 0.02 against 0.05 gives 0.4, so 10 items are
   * required and this returns false.
   */
  public boolean accepts(CategoryCounter counter) {
    if (items.size() < quota) {
      return false;
    }
    CategoryUsage usage = counter.getCategory(category);
    if (usage.getShowTimes() < 15) {
      return true;
    }
    CategoryUsage total = counter.getTotalUsage();
    double ctr = usage.getCtr();
    double totalCtr = total.getCtr();
    if (totalCtr < 0) {
      return true;
    }
    if (ctr / totalCtr < 0.5) {
      if (SorterDefaults.defaultConfig.debugLog)
        Log.d(SorterDefaults.defaultConfig.name, "The ctr is too low, total is " + totalCtr + ", the category " + category + " is " + ctr); 
      return items.size() >= quota * 2;
    }
    return true;
  }
  
  /**
   * Moves up to quota items from the front into fetched. With quota 5, 7 items move 5 and keep 2,
   * while 3 items all move and the list is cleared.
   */
  public void fetch(List<NirvanaItem> fetched) {
    int size = items.size() >= quota ? quota : items.size();
    fetched.addAll(items.subList(0, size));
    if (size == items.size())
      items.clear();
    else
      items = items.subList(size, items.size());
    if (SorterDefaults.defaultConfig.debugLog)
      Log.d(SorterDefaults.defaultConfig.name, "Fetch size is " + fetched.size() + ", left size is " + items.size());
  }

  public void add(NirvanaItem item) {
    items.add(item);
    item.setTag(273, category);
  }
}
