/*
 * Presenter for the single image layout; its one binder, an ActionBinder, is attached to one child
 * view by numeric id.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.shuffle.binder.ActionBinder;

public class SingleImageCard extends CardPresenter
{
  public SingleImageCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(2131361879, new ActionBinder());
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903073;
  }
}
