/*
 * Presenter for the grid card layout, whose only binder is a LinkTextBinder attached to one child
 * view.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.shuffle.binder.LinkTextBinder;

public class GridCard extends CardPresenter
{
  public GridCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(2131361878, new LinkTextBinder());
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903076;
  }
}
