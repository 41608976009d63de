/*
 * Presenter for a line view inflated from nirvana_light_line, whose only binding colors the
 * background view from the primary stat's rank.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.card.R;

public class LightLineCard extends CardPresenter {

  public LightLineCard(ViewGroup container, CardState cardState) {
    super(container, cardState);
    addAt(R.id.background, new BackgroundColorUpdater());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_light_line;
  }
}
