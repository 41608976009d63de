/*
 * Presenter for an info item with title, icon, description and subtitle texts plus a background
 * binder. Root is bound twice: once by the CardProvider binder and once by CardLayoutUpdater,
 * which sets the width and child visibility.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class LiteInfoItemCard extends CardPresenter {

  public LiteInfoItemCard(ViewGroup container, CardState cardState) {
      super(container, cardState);

      addAt(R.id.title, new TextViewBinder())
          .addAt(R.id.icon, new TextViewBinder())
          .addAt(R.id.description, new TextViewBinder())
          .addAt(R.id.sub_title, new TextViewBinder())
          .addAt(R.id.background, new BackgroundBinder(false))
          .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
          .addAt(R.id.root, new CardLayoutUpdater());
  }

  /**
   * Only forwards the model to the superclass, adding no binding of its own.
   */
  @Override
  public void bindModel(NirvanaItem model) {
  	super.bindModel(model);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_lite_info_item;
  }
}
