/*
 * Makes the bound view INVISIBLE when the item's hint is null or empty and VISIBLE otherwise;
 * INVISIBLE keeps the tag's space, so the layout does not shift.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

class SingleTallTagBinder extends ViewBinder2 {
  final SingleTallCard owner;

  SingleTallTagBinder(SingleTallCard owner) {
    this.owner = owner;
  }

  @Override
  protected void onBind(NirvanaItem nirvanaItem) {
    getView().setVisibility(TextUtils.isEmpty(nirvanaItem.getHint()) ? View.INVISIBLE : View.VISIBLE);
  }
}
