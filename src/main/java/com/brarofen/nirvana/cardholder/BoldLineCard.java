/*
 * Card using the bold line layout, with a BackgroundBinder (fallback on) at the background view
 * that colors it from the item's primary stat rank or applies the divider drawable.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.card.R;

public class BoldLineCard extends CardPresenter {
  public BoldLineCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.background, new BackgroundBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_bold_line;
  }
}
