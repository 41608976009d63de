/*
 * A Runnable that, when run, refreshes the owning card adapter's page loader.
 */
package com.brarofen.nirvana.adapter;

class RefreshTask implements Runnable {

  final BaseCardAdapter owner;

  RefreshTask(BaseCardAdapter adapter) {
    super();
    this.owner = adapter;
  }

  @Override
  public void run() {
    owner.pageLoader.refresh();
  }
}
