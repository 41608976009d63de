/*
 * Card presenter for the introduction layout, with binders registered one call at a time in this
 * order. Text binders fill title and sub title, BackgroundBinder fills the background view, and a
 * provider-created binder goes on the root. CardRedirectLogger is added without a view id. Last,
 * the theme binder applies the card background drawable to root.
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
 * introduction card.
 */
public class IntroductionCard extends CardPresenter {
  public IntroductionCard(ViewGroup parent, CardState state) {
    super(parent, state);
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.sub_title, new TextViewBinder());
    addAt(R.id.background, new BackgroundBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    add(new CardRedirectLogger());
    add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
        R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_introduction_card;
  }
}
