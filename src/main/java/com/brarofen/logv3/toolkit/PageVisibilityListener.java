/*
 * Implemented by fragments to learn when their pager page is shown or hidden.
 */
package com.brarofen.logv3.toolkit;

public interface PageVisibilityListener {

  public void onPageShow();

  public void onPageHide();
}
