/*
 * Presenter for a navigation item with title and icon texts and a CardProvider binder on root. Its
 * width is set to half the usable screen by HalfScreenWidthUpdater.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

public class NavigationItemCard extends CardPresenter {

  public NavigationItemCard(ViewGroup container, CardState cardState) {
    super(container, cardState);
    addAt(R.id.title, new TextViewBinder());
    addAt(R.id.icon, new TextViewBinder());
    addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    // At this width, two items fit side by side within the screen minus margin_medium.
    add(new HalfScreenWidthUpdater());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_navigation_item;
  }
}
