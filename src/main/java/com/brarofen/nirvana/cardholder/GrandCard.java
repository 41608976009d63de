/*
 * Card presenter for the grand card layout, registered through separate addAt and add calls rather
 * than a chain. Text binders fill six views: icon, title, sub title, description, action button
 * and badge. BackgroundBinder fills the background view and a provider-created binder goes on the
 * root. GrandCardBinder and CardRedirectLogger are added last with no view id.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.GrandCardBinder;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

/**
 * grand card.
 */
public class GrandCard extends CardPresenter {

  public GrandCard(ViewGroup parent, CardState state) {
    super(parent, state);
    addAt(R.id.icon, new TextViewBinder());
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.sub_title, new TextViewBinder());
    addAt(R.id.description, new TextViewBinder());
    addAt(R.id.action_button, new TextViewBinder());
    addAt(R.id.background, new BackgroundBinder());
    addAt(R.id.badge, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    add(new GrandCardBinder());
    add(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_grand_card;
  }
}
