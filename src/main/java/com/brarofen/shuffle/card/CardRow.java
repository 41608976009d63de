/*
 * Presenter for a row card whose height is a third of the screen width after subtracting 150dp.
 * SizedCardBinder, added last, reads columnWidth on every bind to size the card view.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.utils.ScreenUtil;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.binder.ExtraResolver;
import com.brarofen.shuffle.binder.ImageBinder;

public class CardRow extends CardPresenter
{
  int columnWidth;

  public CardRow(ViewGroup parent, CardState state)
  {
    super(parent, state);
    ShuffleApplication app = ShuffleApplication.getInstance();
    int screenWidth = ScreenUtil.getScreenWidth(app);
    int spacing = DensityUtil.dpToPx(app, 150.0F);
    // For example, a 1080px screen at density 3 gives 150dp = 450px, so (1080 - 450) / 3 = 210px;
    // integer division drops any remainder.
    this.columnWidth = ((screenWidth - spacing) / 3);
    addAt(2131361842, new ExtraResolver()).addAt(2131361879, new ExtraResolver()).addAt(2131361844, new ExtraResolver()).addAt(2131361814, new ImageBinder()).add(new SizedCardBinder(this));
  }

  @Override
  protected int getLayoutId()
  {
    return 2130903121;
  }
}
