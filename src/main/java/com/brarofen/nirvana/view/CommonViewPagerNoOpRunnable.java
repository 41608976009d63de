/*
 * Runnable that keeps a pager reference and does nothing when run.
 */
package com.brarofen.nirvana.view;

class CommonViewPagerNoOpRunnable implements Runnable {
  final CommonViewPager pager;

  CommonViewPagerNoOpRunnable(CommonViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void run() {
    // noop.
  }
}
