/*
 * An item that also carries the app detail behind it.
 */
package com.brarofen.nirvana.model;

import com.brarofen.nirvana.installer.model.AppDetail;

public interface AppItem extends NirvanaItem {

  public AppDetail getAppDetail();
}
