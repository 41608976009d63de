/*
 * Presenter for a header with title, subtitle and action button texts, inflated from
 * nirvana_multi_line_header.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class MultiLineHeaderCard extends CardPresenter {

  public MultiLineHeaderCard(ViewGroup container, CardState cardState) {
    super(container, cardState);

        // The CardProvider binder attaches to header_root rather than root. HeaderVisibilityBinder
        // is added through add, with no view id, after the view-specific binders.
        addAt(R.id.title, new TextViewBinder())
            .addAt(R.id.sub_title, new TextViewBinder())
            .addAt(R.id.action_button, new TextViewBinder())
            .addAt(R.id.header_root, Nirvana.get(CardProvider.class).create())
            .add(new HeaderVisibilityBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_multi_line_header;
  }

}
