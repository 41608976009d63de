/*
 * Writes one usage snapshot on the worker thread, skipping it while the load has not yet opened
 * the database.
 */
package com.brarofen.shuffle.category;

class SaveUsageTask implements Runnable {
  
  final CategoryCounter counter;
  final CategoryUsage usage;
  
  SaveUsageTask(CategoryCounter counter, CategoryUsage usage) {
    this.counter = counter;
    this.usage = usage;
  }
  
  @Override
  public void run() {
    if (counter.database != null)
      counter.database.save(usage);
  }
}
