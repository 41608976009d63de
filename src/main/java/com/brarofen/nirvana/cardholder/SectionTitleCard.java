/*
 * Section title card bound onto an existing item view. Text binders fill the title and
 * description, and the CardProvider's binder goes on the root. A SectionTitleBinder, given this
 * card as owner, then toggles the description and divider visibility.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class SectionTitleCard extends CardPresenter {
  public SectionTitleCard(View itemView, CardState cardState) {
    super(itemView, cardState);
    addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.description, new TextViewBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
        .add(new SectionTitleBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_section_title;
  }
}
