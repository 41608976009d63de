/*
 * Shows or hides two parts of a card from the bound item's text: the symbol view follows the
 * caption and the sub_title view follows the subtitle, each GONE when its text is null or empty
 * and VISIBLE otherwise.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class CardSymbolBinder extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem model) {
    if (TextUtils.isEmpty(model.getCaption())) {
      getViewHolder().selectView(R.id.symbol).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.symbol).setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      getViewHolder().selectView(R.id.sub_title).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.sub_title).setVisibility(View.VISIBLE);
    }
  }
}
