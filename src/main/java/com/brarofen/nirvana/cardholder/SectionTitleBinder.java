/*
 * Shows the description and its divider together when the item's label text is non-empty, and
 * hides both with GONE otherwise, so an empty description leaves neither a blank line nor a stray
 * divider.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class SectionTitleBinder extends ViewBinder2 {
  final SectionTitleCard owner;

  SectionTitleBinder(SectionTitleCard owner) {
    this.owner = owner;
  }

  @Override
  protected void onBind(NirvanaItem nirvanaItem) {
    if (TextUtils.isEmpty(nirvanaItem.getLabelText())) {
      getViewHolder().selectView(R.id.description).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.divider).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.description).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.divider).setVisibility(View.VISIBLE);
    }
  }
}
