/*
 * Card presenter for the single highlight layout. Text binders fill title, sub title, action
 * button, icon and the ad label view, and a provider-created binder goes on the root.
 * HighlightBinder and CardRedirectLogger are then added without a view id. No theme binder is
 * registered, so this card does not set the root background itself.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.HighlightBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

/**
 * highlight card.
 */
public class HighlightCard extends CardPresenter {
  public HighlightCard(ViewGroup parentView, CardState cardState) {
    super(parentView, cardState);
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.sub_title, new TextViewBinder());
    addAt(R.id.action_button, new TextViewBinder());
    addAt(R.id.icon, new TextViewBinder());
    addAt(R.id.ad_label, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    add(new HighlightBinder());
    add(new CardRedirectLogger());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_highlight;
  }
}
