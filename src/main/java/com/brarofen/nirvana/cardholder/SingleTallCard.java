/*
 * Tall single card that puts text binders on seven views and the CardProvider's binder on the
 * root. A theme binder gives the root the card background drawable.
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

public class SingleTallCard extends CardPresenter {
  public SingleTallCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.sub_title, new TextViewBinder());
    addAt(R.id.icon, new TextViewBinder());
    addAt(R.id.description, new TextViewBinder());
    addAt(R.id.action_button, new TextViewBinder());
    addAt(R.id.badge, new TextViewBinder());
    addAt(R.id.tag, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());

    // The tag view gets a second binder after its text binder; SingleTallTagBinder hides the tag
    // while keeping its space when the item has no hint.
    addAt(R.id.tag, new SingleTallTagBinder(this));
    add(new ThemeBinder(
        new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tall;
  }
}
