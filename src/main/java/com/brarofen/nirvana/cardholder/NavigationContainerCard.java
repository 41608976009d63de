/*
 * Presenter inflating nirvana_navigation_container, whose only binding is a RecyclerCard added
 * through add rather than addAt, so no view id is given.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.RecyclerCard;
import com.brarofen.nirvana.card.R;

public class NavigationContainerCard extends CardPresenter {

  public NavigationContainerCard(ViewGroup container, CardState cardState) {
    super(container, cardState);
    add(new RecyclerCard());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_navigation_container;
  }
}
