/*
 * Tracks show and click counts per category plus a running total, ignoring repeats of an item name
 * among the last 200 shown or clicked. Stored counts are read on a worker thread and merged back
 * on the thread that built the counter. Until that merge, changes stay in memory only; after it,
 * each change queues a save of a snapshot on the worker.
 */
package com.brarofen.shuffle.category;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;
import android.util.SparseArray;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryCounter {
  
  Context context;
  SparseArray<CategoryUsage> categories;
  
  /**
   * Keyed by item name, where only the presence of a key matters. A name evicted from the cache
   * can be counted again.
   */
  private LruCache<String, String> shownIds;
  private LruCache<String, String> clickedIds;
  
  CategoryUsage totalUsage;
  
  boolean loaded;
  
  private Handler mainHandler;
  private HandlerThread workerThread;
  private Handler workerHandler;
  
  UsageDatabase database;
  
  /**
   * Must run on a thread with a Looper, since the no-argument Handler binds to the calling
   * thread's looper, and MergeUsageTask later runs on that thread.
   */
  public CategoryCounter(Context context) {
    this.context = context;
    categories = new SparseArray<CategoryUsage>();
    shownIds = new LruCache<String, String>(200);
    clickedIds = new LruCache<String, String>(200);
    totalUsage = new CategoryUsage(0);
    loaded = false;
    
    mainHandler = new Handler();
    workerThread = new HandlerThread("category_counter");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
    
    loadUsageAsync();
  }
  
  /**
   * Creates and stores an empty entry on first use, so it never returns null.
   */
  public CategoryUsage getCategory(int category) {
    CategoryUsage usage = categories.get(category);
    if (usage == null) {
      usage = new CategoryUsage(category);
      categories.put(category, usage);
    }
    return usage;
  }
  
  public List<CategoryUsage> getCategories() {
    List<CategoryUsage> list = new ArrayList<CategoryUsage>(categories.size());
    for (int i = 0; i < categories.size(); i++)
      list.add(categories.valueAt(i));
    return list;
  }
  
  public CategoryUsage getTotalUsage() {
    return totalUsage;
  }
  
  /**
   * Each name not among the recent shows counts once, and duplicates are only logged. If every
   * item is a duplicate, nothing is recorded.
   */
  public void recordShows(int category, List<NirvanaItem> items) {
    int showTimes = 0;
    for (NirvanaItem item : items) {
      if (shownIds.get(item.getName()) == null) {
        shownIds.put(item.getName(), "");
        showTimes++;
      } else
        Log.w(SorterDefaults.defaultConfig.name, "Duplicate show " + item.getName());
    }
    if (showTimes != 0)
      addShows(category, showTimes);
  }
  
  public void recordClick(int category, NirvanaItem item) {
    boolean contains = clickedIds.get(item.getName()) != null;
    if (!contains) {
      clickedIds.put(item.getName(), "");
    }
    if (!contains) {
      incrementClick(category);
    }
  }
  
  private void incrementClick(int category) {
    CategoryUsage usage = getCategory(category);
    usage.incrementClicks();
    totalUsage.incrementClicks();
    scheduleSave(usage);
  }
  
  private void addShows(int category, int times) {
    CategoryUsage usage = getCategory(category);
    usage.addShows(times);
    totalUsage.addShows(times);
    scheduleSave(usage);
  }
  
  /**
   * Posts a copy so the worker writes the counts as they are now, unaffected by later changes made
   * on the other thread.
   */
  void scheduleSave(CategoryUsage usage) {
    if (loaded) {
      usage = new CategoryUsage(usage);
      workerHandler.post(new SaveUsageTask(this, usage));
    }
  }
  
  private void loadUsageAsync() {
    loaded = false;
    workerHandler.post(new LoadUsageTask(this));
  }

  void applyLoadedUsage(SparseArray<CategoryUsage> loaded) {
    mainHandler.post(new MergeUsageTask(this, loaded));
  }
}
