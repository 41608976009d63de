/*
 * Card presenter for the feed picture layout. It attaches a provider-created binder to the root
 * and adds a FeedPicBinder, given this card, that binds the item's picture and text rows.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.appcard.CardProvider;

public class FeedPicCard extends CardPresenter {
  public FeedPicCard(ViewGroup parent, CardState state) {
    super(parent, state);
    addAt(R.id.root, Nirvana.get(CardProvider.class).create())
        .add(new FeedPicBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_feed_pic;
  }
}
