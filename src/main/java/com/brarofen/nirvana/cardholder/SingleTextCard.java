/*
 * Single text card: the description gets a text binder and the root the CardProvider's binder.
 * LargeMarginBinder then sets the description's top margin from the item's tag, and a theme binder
 * applies the card background to the root.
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

public class SingleTextCard extends CardPresenter {
  public SingleTextCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.description, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    // Added without an id, because it finds the description view itself through the view holder.
    add(new LargeMarginBinder());
    add(new ThemeBinder(
        new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_text;
  }
}
