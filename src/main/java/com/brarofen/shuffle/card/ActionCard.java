/*
 * Card presenter that attaches an ImageCard and a RedirectCard to two child views, identified by
 * numeric view ids, of the layout returned by getLayoutId.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.ImageCard;
import com.brarofen.nirvana.appcard.RedirectCard;

public class ActionCard extends CardPresenter
{
  public ActionCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(2131361825, new ImageCard()).addAt(2131362002, new RedirectCard());
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903075;
  }
}
