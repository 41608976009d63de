/*
 * Card built on an existing item view rather than a parent; the title gets a text binder and the
 * root gets the binder made by the registered CardProvider.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class CleanHistoryCard extends CardPresenter {

  public CleanHistoryCard(View itemView, CardState cardState) {
    super(itemView, cardState);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_clean_history;
  }
}
