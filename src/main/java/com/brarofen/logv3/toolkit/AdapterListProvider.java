/*
 * Exposes a list of adapters for callers to inspect.
 */
package com.brarofen.logv3.toolkit;

import android.widget.Adapter;

import java.util.List;

public interface AdapterListProvider {

  public List<Adapter> getAdapters();

}
