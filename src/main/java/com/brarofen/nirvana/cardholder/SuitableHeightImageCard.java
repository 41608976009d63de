/*
 * Image card whose cover binder is created with the screen width read from this card's context.
 * The root gets the CardProvider's binder, and a redirect logger is added without an id.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.CoverImageCard;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.utils.ScreenUtil;

public class SuitableHeightImageCard extends CardPresenter {
  public SuitableHeightImageCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    // getContext is only called after super has run.
    addAt(R.id.image, new CoverImageCard(ScreenUtil.getScreenWidth(getContext()))).addAt(R.id.root,
        Nirvana.get(CardProvider.class).create()).add(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_suitable_height_image;
  }
}
