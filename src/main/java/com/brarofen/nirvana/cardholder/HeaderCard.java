/*
 * Card presenter for a single header layout. Text binders fill icon, title, action button,
 * description and sub title, and a provider-created binder attaches to header_root.
 * HeaderVisibilityBinder then decides which of those views show. The theme binder sets the card
 * background drawable on root, a different view id from header_root.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * HeaderCard.
 */
public class HeaderCard extends CardPresenter {
  public HeaderCard(ViewGroup parentView, CardState cardState) {
    super(parentView, cardState);
    addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.action_button, new TextViewBinder())
        .addAt(R.id.description, new TextViewBinder())
        .addAt(R.id.sub_title, new TextViewBinder())
        .addAt(R.id.header_root, Nirvana.get(CardProvider.class).create())
        .add(new HeaderVisibilityBinder())
        .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
            R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_header;
  }
}
