/*
 * When run, asks the log dispatcher singleton to check what is displayed in the pager's context.
 */
package com.brarofen.logv3.toolkit;

class PagerAttachTask implements Runnable {

  final LogViewPager pager;

  PagerAttachTask(LogViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void run() {
    LogDispatcher.getInstance().checkDisplay(pager.getContext());
  }

}
