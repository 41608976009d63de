package com.brarofen.nirvana.framework.network.page;

/**
 * Receives the start, result and failure of each load of a page.
 */
public interface DataLoadListener<T> {

  enum Op {
    /**
     * For ADD, the result's items are the last items of the page.
     */
    REFRESH, ADD, REMOVE_RANGE
  }

  void onLoadStart(Op op);

  void onLoadSuccess(Op op, PageResult<T> result);

  void onLoadError(Op op, Exception e);
}
