/*
 * Fallback presenter inflating nirvana_empty_view. EmptyViewUpdater sets its root height from the
 * model and makes a tap trigger back navigation.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.R;

public class EmptyViewCard extends CardPresenter {

  public EmptyViewCard(ViewGroup container) {
    super(container);
    
    addAt(R.id.root, new EmptyViewUpdater(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_empty_view;
  }
}
