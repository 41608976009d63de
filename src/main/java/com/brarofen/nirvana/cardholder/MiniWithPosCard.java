/*
 * Presenter for the mini-with-position layout. Text binders fill the six text and image slots,
 * header and footer binders handle those two views, the CardProvider's binder attaches to the root
 * and a symbol binder to the content. A theme binder then gives the root the card background
 * drawable as its BACKGROUND theme.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.CardSymbolBinder;
import com.brarofen.nirvana.appcard.HeaderFooterBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class MiniWithPosCard extends CardPresenter {
  public MiniWithPosCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    // CardProvider's create() is called once for each card built.
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.sub_title, new TextViewBinder())
        .addAt(R.id.badge, new TextViewBinder())
        .addAt(R.id.symbol, new TextViewBinder())
        .addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.action_button, new TextViewBinder())
        .addAt(R.id.header, new HeaderFooterBinder())
        .addAt(R.id.footer, new HeaderFooterBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
        .addAt(R.id.content, new CardSymbolBinder())
        .add(new ThemeBinder(
            new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_card_mini_with_pos;
  }
}
