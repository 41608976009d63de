/*
 * Told when an entry's visibility changes so its section can show or hide it.
 */
package com.brarofen.nirvana.adapter;

interface ItemChangeCallback {

  void onItemChanged(AdapterItem item);

}
