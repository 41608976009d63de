/*
 * Presenter for a single title label inflated from nirvana_label; unlike most cards here, it takes
 * no CardState.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class LabelCard extends CardPresenter {

  public LabelCard(ViewGroup container) {
    super(container);
    // The CardProvider binder is attached to root after the title binder.
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_label;
  }
}
