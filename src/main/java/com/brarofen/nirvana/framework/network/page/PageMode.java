package com.brarofen.nirvana.framework.network.page;

/**
 * A setting that changes how a page loads its list.
 */
public interface PageMode extends PageSetting {
}
