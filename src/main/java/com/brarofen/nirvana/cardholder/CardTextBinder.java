/*
 * Shows or hides a card's title, description, header and footer from one item. Title and label
 * text are set and shown only when non-empty, and header and footer become visible whenever the
 * item has one.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

final class CardTextBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem nirvanaItem) {
    // TextUtils.isEmpty treats null and "" alike, so either hides the view; the hidden view keeps
    // its old text.
    if (!TextUtils.isEmpty(nirvanaItem.getTitle())) {
      getViewHolder().selectView(R.id.title).setText2(nirvanaItem.getTitle()).show();
    } else {
      getViewHolder().selectView(R.id.title).hide();
    }

    if (!TextUtils.isEmpty(nirvanaItem.getLabelText())) {
      getViewHolder().selectView(R.id.description).setText2(nirvanaItem.getLabelText()).show();
    } else {
      getViewHolder().selectView(R.id.description).hide();
    }
    // GONE lets a missing header or footer take no space; only null is checked, not its content.
    if (nirvanaItem.getHeader() == null) {
      getViewHolder().selectView(R.id.header).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.header).setVisibility(View.VISIBLE);
    }
    if (nirvanaItem.getFooter() == null) {
      getViewHolder().selectView(R.id.footer).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.footer).setVisibility(View.VISIBLE);
    }
  }
}
