package com.brarofen.nirvana.framework.network.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An observable, paged list. Subclasses load in onRefresh/onLoadMore and report through the
 * notify methods, which fan out to the listeners.
 */
public abstract class Page<T> {

  protected final PageSetting<T> setting;
  private final List<DataLoadListener<T>> listeners = new ArrayList<DataLoadListener<T>>();
  /**
   * The op of the last reported error. A refresh or loadMore that starts clears it, and retry
   * reads it.
   */
  private DataLoadListener.Op failedOp;

  public Page(PageSetting<T> setting) {
    this.setting = setting;
  }

  public abstract T getItem(int position);

  public List<T> getItems() {
    return Collections.emptyList();
  }

  public boolean hasMore() {
    return true;
  }

  /**
   * True while the page has not been loaded yet.
   */
  public boolean isPendingLoad() {
    // A null item list also counts as not loaded.
    return getItems() == null || getItems().isEmpty();
  }

  public void refresh() {
    failedOp = null;
    onRefresh();
  }

  public void loadMore() {
    // With no more pages nothing happens, and a recorded failure is kept for retry.
    if (hasMore()) {
      failedOp = null;
      onLoadMore();
    }
  }

  /**
   * Runs the operation that failed last again; without a failure it refreshes.
   */
  public void retry() {
    // Only a failed ADD goes back to loadMore; any other failed op, or none, refreshes.
    if (failedOp == DataLoadListener.Op.ADD) {
      loadMore();
    } else {
      refresh();
    }
  }

  public void clear() {
  }

  /**
   * Hands the listeners the page's current items again, as a refresh; nothing is loaded.
   */
  public void reload() {
    // ofItems copies the list, so listeners get a snapshot of the items.
    notifyDataLoaded(DataLoadListener.Op.REFRESH, PageData.ofItems(getItems()));
  }

  public void release() {
    listeners.clear();
  }

  protected void onRefresh() {
  }

  protected void onLoadMore() {
  }

  public String getName() {
    return getClass().getSimpleName();
  }

  public String getCacheKey() {
    return getName();
  }

  public String getUrl() {
    return getCacheKey();
  }

  public String getCurrentUrl() {
    return getUrl();
  }

  public void setListener(DataLoadListener<T> listener) {
    // Null and duplicate listeners are ignored, so each listener is told once per event.
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(DataLoadListener<T> listener) {
    listeners.remove(listener);
  }

  protected void notifyLoadStart(DataLoadListener.Op op) {
    // Iterates a copy, so a listener may add or remove listeners while it is being told.
    for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
      l.onLoadStart(op);
    }
  }

  public void notifyDataLoaded(DataLoadListener.Op op, PageData<T> data) {
    for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
      l.onLoadSuccess(op, data);
    }
  }

  protected void notifyLoadError(DataLoadListener.Op op, Exception e) {
    // Recorded before the listeners run, so a retry from inside onLoadError repeats this op.
    failedOp = op;
    for (DataLoadListener<T> l : new ArrayList<DataLoadListener<T>>(listeners)) {
      l.onLoadError(op, e);
    }
  }
}
