package com.brarofen.nirvana.framework.network.page;

/**
 * What a page is set up with; the filter and loader factory are kinds of setting.
 */
public interface PageSetting<T> {
}
