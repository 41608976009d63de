/*
 * Binder for the group line card. It shows the icon view only when the item has a stat with a
 * non-empty label, and hides it otherwise, including when the stat is null.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class GroupLineBinder extends ViewBinder2 {
  final GroupLineCard card;

  GroupLineBinder(GroupLineCard card) {
    this.card = card;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    if (model.getStat() == null || TextUtils.isEmpty(model.getStat().getLabel())) {
      getViewHolder().selectView(R.id.icon).hide();
    } else {
      getViewHolder().selectView(R.id.icon).show();
    }
  }
}
