/*
 * Card presenter for a single feedback layout, taking a plain View as parent. A text binder fills
 * the title, a provider-created binder attaches to the action button instead of the root, and the
 * theme binder gives the root the card background drawable.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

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
 * feedback card.
 */
public class FeedbackCard extends CardPresenter {
  public FeedbackCard(View parent, CardState state) {
    super(parent, state);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.action_button, Nirvana.get(CardProvider.class).create())
        .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
            R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_feedback;
  }
}
