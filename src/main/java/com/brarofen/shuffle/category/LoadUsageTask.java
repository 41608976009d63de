/*
 * On the worker thread, opens the database on first use, reads every stored count and hands them
 * to the counter for merging.
 */
package com.brarofen.shuffle.category;

import android.util.SparseArray;

class LoadUsageTask implements Runnable {

  final CategoryCounter counter;
  
  LoadUsageTask(CategoryCounter counter) {
    this.counter = counter;
  }
  
  @Override
  public void run() {
    if (counter.database == null)
      counter.database = new UsageDatabase(counter.context);
    SparseArray<CategoryUsage> loaded = counter.database.loadAll();
    counter.applyLoadedUsage(loaded);
  }
}
