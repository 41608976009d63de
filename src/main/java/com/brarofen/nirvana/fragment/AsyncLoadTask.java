package com.brarofen.nirvana.fragment;

/**
 * Deferred load that runs only while the fragment is attached; otherwise nothing happens.
 */
class AsyncLoadTask implements Runnable {

  final AsyncLoadFragment fragment;

  AsyncLoadTask(AsyncLoadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.isAdded()) {
      if (fragment.shouldLoadNow()) {
        fragment.loadData();
      } else {
        // Remember that a load was requested so it can run later.
        fragment.pendingLoad = true;
      }
    }
  }
}
