/*
 * Presenter that binds two child views of its layout, one with a plain TextViewBinder and the
 * other with a SubtitleBinder, and adds no click handling of its own.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.shuffle.binder.SubtitleBinder;

public class ImageTextCard extends CardPresenter
{
  public ImageTextCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(2131361879, new TextViewBinder()).addAt(2131361844, new SubtitleBinder());
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903074;
  }
}
