/*
 * Binder for DualCard that paints a child view's background from the model's tag 0 and attaches a
 * DualCardClickListener for that model on each bind.
 */
package com.brarofen.shuffle.card;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

class DualCardBinder extends ViewBinder2
{
  final DualCard host;

  DualCardBinder(DualCard host)
  {
    this.host = host;
  }

  @Override
  protected void onBind(NirvanaItem model)
  {
    // Tag 0 must hold an Integer resource id; a missing tag throws on unboxing.
    getViewHolder().selectView(2131362088).setBackgroundResource(((Integer)model.getTag(0)).intValue());
    getView().setOnClickListener(new DualCardClickListener(this, model));
  }
}
