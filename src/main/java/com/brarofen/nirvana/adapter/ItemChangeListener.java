/*
 * Notified after a watched entry is shown or hidden by its section.
 */
package com.brarofen.nirvana.adapter;

public interface ItemChangeListener {

  public void onChildChanged(AdapterItem childItem);
}
