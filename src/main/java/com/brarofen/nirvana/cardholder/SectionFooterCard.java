/*
 * Card presenter for a section footer that holds only a title. A text binder fills the title and a
 * provider-created binder is attached to the root of the layout named by getLayoutId.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

/**
 * SectionFooterCard.
 */
public class SectionFooterCard extends CardPresenter {
  public SectionFooterCard(View parent, CardState state) {
    super(parent, state);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_section_footer;
  }
}
