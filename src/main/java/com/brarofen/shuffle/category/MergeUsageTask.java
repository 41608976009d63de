/*
 * Folds the stored counts into the counter on the thread that built it, then rebuilds the total
 * from all categories.
 */
package com.brarofen.shuffle.category;

import android.util.SparseArray;

class MergeUsageTask implements Runnable {

  final CategoryCounter counter;
  final SparseArray loaded;
  
  MergeUsageTask(CategoryCounter counter, SparseArray loaded) {
    this.counter = counter;
    this.loaded = loaded;
  }
  
  @Override
  public void run() {
    // Set first, so the merged counts below are written back (scheduleSave skips them before).
    counter.loaded = true;
    for (int i = 0; i < loaded.size(); i++) {
      CategoryUsage usage = (CategoryUsage) loaded.valueAt(i);
      CategoryUsage current = (CategoryUsage) counter.categories.get(usage
           .getCategoryId());
      // Counts gathered before the load are added to the stored ones and saved. For example, 100
      // stored shows and 4 clicks plus 6 and 1 in memory give 106 and 5.
      if (current != null) {
        usage.addShows(current.getShowTimes());
        usage.addClicks(current.getClickTimes());
        counter.scheduleSave(usage);
      }
      counter.categories.put(usage.getCategoryId(), usage);
    }
    // Rebuilt rather than added to, because the total held only the in-memory counts, which are
    // now inside the entries.
    counter.totalUsage.reset();
    for (int i = 0; i < counter.categories.size(); i++) {
      CategoryUsage usage = (CategoryUsage) counter.categories.valueAt(i);
      if (usage != null) {
        counter.totalUsage.addShows(usage.getShowTimes());
        counter.totalUsage.addClicks(usage.getClickTimes());
      }
    }
  }
}
