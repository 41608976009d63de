/*
 * Adjusts the title's top margin, the action button's top margin and the description's visibility
 * depending on whether the item has label text. Separately, it shows the symbol view only when the
 * item has a caption. It targets nirvana_card_title when the layout contains that view and falls
 * back to title otherwise.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * bind title margin.
 */
public class TitleMarginBinder extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem item) {
    int titleId;
    if (getViewHolder().selectView(R.id.nirvana_card_title).hasView()) {
      titleId = R.id.nirvana_card_title;
    } else {
      titleId = R.id.title;
    }

    if (TextUtils.isEmpty(item.getLabelText())) {
      View view = getViewHolder().selectView(titleId).getView();
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
      // Margins are written only when they differ from the target, so repeat binds skip
      // setLayoutParams. The casts require the title and button to sit in a RelativeLayout.
      if (lp.topMargin != view.getResources().getDimensionPixelOffset(R.dimen.card_title_margin_top)) {
        lp.topMargin = view.getResources().getDimensionPixelOffset(R.dimen.card_title_margin_top);
        view.setLayoutParams(lp);

        View button = getViewHolder().selectView(R.id.action_button).getView();
        // A layout without an action button gets only the title margin change.
        if (button != null) {
          RelativeLayout.LayoutParams lpButton = (RelativeLayout.LayoutParams)button.getLayoutParams();
          lpButton.topMargin = button.getResources().getDimensionPixelOffset(R.dimen.card_button_margin_top);
          button.setLayoutParams(lpButton);
        }

        // INVISIBLE hides the description but keeps its space, and this line runs only on a bind
        // where the title margin actually changed.
        getViewHolder().selectView(R.id.description).setVisibility(View.INVISIBLE);
      }
    } else {
      // Here the description is made visible before the margin check, so it is shown on every bind
      // that has label text.
      getViewHolder().selectView(R.id.description).setVisibility(View.VISIBLE);
      View view = getViewHolder().selectView(titleId).getView();
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
      if (lp.topMargin != view.getResources().getDimensionPixelOffset(R.dimen.title_margin_with_description)) {
        lp.topMargin = view.getResources().getDimensionPixelOffset(R.dimen.title_margin_with_description);
        view.setLayoutParams(lp);

        View button = getViewHolder().selectView(R.id.action_button).getView();
        if (button != null) {
          RelativeLayout.LayoutParams lpButton = (RelativeLayout.LayoutParams)button.getLayoutParams();
          lpButton.topMargin = button.getResources().getDimensionPixelOffset(R.dimen.button_margin_with_description);
          button.setLayoutParams(lpButton);
        }
      }
    }

    // The symbol follows the caption regardless of the label text: a null or empty caption removes
    // it with GONE.
    if (TextUtils.isEmpty(item.getCaption())) {
      getViewHolder().selectView(R.id.symbol).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.symbol).setVisibility(View.VISIBLE);
    }
  }

}
