/*
 * Presenter for the dual card layout. Resolver binders attach to several child views, an
 * ImageBinder with its action enabled attaches to another, and DualCardBinder, added last, sets
 * the background and click handling.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.shuffle.binder.ExtraResolver;
import com.brarofen.shuffle.binder.ImageBinder;

public class DualCard extends CardPresenter
{
  public DualCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(2131361842, new ExtraResolver()).addAt(2131361879, new ExtraResolver()).addAt(2131361844, new ExtraResolver()).addAt(2131361842, new ExtraResolver()).addAt(2131361814, new ImageBinder().setActionEnabled(true)).add(new DualCardBinder(this));
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903122;
  }
}
