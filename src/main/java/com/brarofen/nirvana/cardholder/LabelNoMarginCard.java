/*
 * Presenter binding one title text and the CardProvider root binder, like LabelCard except that it
 * takes a CardState.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class LabelNoMarginCard extends CardPresenter {

  public LabelNoMarginCard(ViewGroup container, CardState cardState) {
    super(container, cardState);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }
  @Override
  protected int getLayoutId() {
    // Only this layout resource and the constructor's CardState differ from LabelCard.
    return R.layout.nirvana_label_no_margin;
  }
}
