/*
 * Plain text card whose text view is bound by the appcard DescriptionBinder. Its single-type
 * import shadows this package's own DescriptionBinder. A theme binder gives the root the card
 * background drawable.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.DescriptionBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class TextCard extends CardPresenter {
  public TextCard(ViewGroup parent, CardState cardState) {
    super(parent, cardState);
    addAt(R.id.text, new DescriptionBinder());
    add(new ThemeBinder(
        new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_text;
  }
}
