/*
 * Card presenter for the single micro layout, registering binders one call at a time. Text binders
 * cover title, sub title, icon, action button and badge, and a provider-created binder goes on the
 * root. CardRedirectLogger is added with no view id, and a theme binder gives root the card
 * background drawable.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * micro card.
 */
public class MicroCard extends CardPresenter {
  public MicroCard(ViewGroup parent, CardState state) {
    super(parent, state);
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.sub_title, new TextViewBinder());
    addAt(R.id.icon, new TextViewBinder());
    addAt(R.id.action_button, new TextViewBinder());
    addAt(R.id.badge, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    add(new CardRedirectLogger());
    add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
        R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_micro;
  }
}
