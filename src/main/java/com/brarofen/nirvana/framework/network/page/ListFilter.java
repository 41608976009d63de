package com.brarofen.nirvana.framework.network.page;

import java.util.List;

/**
 * Post-processes each parsed page of items before it is appended.
 */
public interface ListFilter<T> extends PageMode {

  /**
   * PageList calls this at every refresh, before the first page is requested.
   */
  void reset();

  /**
   * Called in PageList's response callback, before the items are posted to the main thread; the
   * returned list is the one appended.
   */
  List<T> filter(List<T> items);
}
