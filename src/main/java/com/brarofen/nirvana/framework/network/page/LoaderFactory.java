package com.brarofen.nirvana.framework.network.page;

/**
 * Setting handed to a page list by the screen that creates it.
 */
public interface LoaderFactory<T> extends PageSetting<T> {
}
