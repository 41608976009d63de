/*
 * Binder for CardRow that sets the card view's height to the row's computed columnWidth, sets a
 * background from tag 0, and attaches a CardClickListener on each bind.
 */
package com.brarofen.shuffle.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

class SizedCardBinder extends ViewBinder2
{
  final CardRow row;

  SizedCardBinder(CardRow row)
  {
    this.row = row;
  }

  @Override
  protected void onBind(NirvanaItem model)
  {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    // Views that have no layout params yet are left unsized, and the height is written only when
    // it differs.
    if ((params != null) && (params.height != this.row.columnWidth))
      params.height = this.row.columnWidth;
    getViewHolder().selectView(2131362088).setBackgroundResource(((Integer)model.getTag(0)).intValue());
    getView().setOnClickListener(new CardClickListener(this, model));
  }
}
