/*
 * Posted task that moves the tab pager to the fragment's default tab when the posted message runs.
 */
package com.brarofen.nirvana.fragment;

class TabSelectRunnable implements Runnable {

  final NirvanaTabFragment fragment;

  TabSelectRunnable(NirvanaTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.viewPager.setCurrentItem(fragment.findDefaultTabIndex());
  }
}
