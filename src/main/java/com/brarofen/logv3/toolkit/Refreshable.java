/*
 * Single refresh hook for any component that can be refreshed on demand.
 */
package com.brarofen.logv3.toolkit;

public interface Refreshable {
  
  public void refresh();

}
