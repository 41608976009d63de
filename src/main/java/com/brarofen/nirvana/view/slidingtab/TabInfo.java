package com.brarofen.nirvana.view.slidingtab;

/**
 * Extra information a pager tab may carry for its strip.
 */
public interface TabInfo {
}
