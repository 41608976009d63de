/*
 * Supplies an Android View through a single getter.
 */
package com.brarofen.logv3.toolkit;

import android.view.View;

public interface ViewProvider {

  View getView();

}
