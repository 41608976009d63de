package com.brarofen.nirvana.view.slidingtab;

/**
 * A pager adapter that hands out the TabInfo of each position.
 */
public interface TabInfoProvider {
  /**
   * One TabInfo per pager position, with the same index as the adapter's pages.
   */
  TabInfo getTabInfo(int position);
}
