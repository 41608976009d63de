/*
 * Binds the same six text views and the root as SingleTinyCard, in the same order, and differs
 * only in returning the no-button tiny layout. Unlike the themed text cards, it adds no theme
 * binder, so nothing here sets the root background.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class SingleTinyNoButtonCard extends CardPresenter {
  public SingleTinyNoButtonCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.badge, new TextViewBinder())
        .addAt(R.id.sub_title, new TextViewBinder())
        .addAt(R.id.action_button, new TextViewBinder())
        .addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.ad_label, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tiny_no_button;
  }
}
