/*
 * Clears the current page on the handler thread, so the next page show cannot count as a
 * duplicate.
 */
package com.brarofen.logv3.toolkit;

class ClearCurrentPageTask implements Runnable {

  final UiLogManager manager;

  ClearCurrentPageTask(UiLogManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.currentPage = null;
  }
}
