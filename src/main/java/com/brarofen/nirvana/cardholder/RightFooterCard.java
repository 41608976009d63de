/*
 * Card presenter for the single right-footer layout. Text binders fill title and action button, a
 * provider-created binder attaches to footer_root, and SecondaryActionBinder is added with no view
 * id. The theme binder sets the card background drawable on root, a separate id from footer_root.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.SecondaryActionBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * right footer card.
 */
public class RightFooterCard extends CardPresenter {
  public RightFooterCard(ViewGroup parentView, CardState cardState) {
    super(parentView, cardState);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.action_button, new TextViewBinder())
        .addAt(R.id.footer_root, Nirvana.get(CardProvider.class).create())
        .add(new SecondaryActionBinder())
        .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
            R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_right_footer;
  }
}
