/*
 * Text card where text binders fill title, description and image, header and footer binders handle
 * those two views, and the CardProvider's binder goes on the root. A theme binder applies the card
 * background drawable to the root.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.HeaderFooterBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class TextGrandeCard extends CardPresenter {

  public TextGrandeCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    // The image view is bound by a TextViewBinder like the text views; no image-specific binder is
    // added here.
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.description, new TextViewBinder())
        .addAt(R.id.image, new TextViewBinder())
        .addAt(R.id.header, new HeaderFooterBinder())
        .addAt(R.id.footer, new HeaderFooterBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
        .add(new ThemeBinder(
            new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_text_grande;
  }
}
