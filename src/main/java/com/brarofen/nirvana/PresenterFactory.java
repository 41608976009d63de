/*
 * Creates the CardPresenter for a view type inside a parent, handing it the given CardState.
 */
package com.brarofen.nirvana;

import android.view.ViewGroup;

public interface PresenterFactory {
  public CardPresenter create(ViewGroup parent, int type, CardState holder);
}
