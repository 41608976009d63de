/*
 * Presents the nirvana_rip_end layout; the constructor only calls super and registers no binders
 * of its own.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;

public class RipEndCard extends CardPresenter {

  public RipEndCard(View itemView, CardState state)
  {
    super(itemView, state);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.nirvana_rip_end;
  }
}
