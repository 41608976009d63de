/*
 * Forces the card root to a computed width. It then shows or hides the mask, icon and description
 * children depending on whether the primary stat, stat and label text are empty.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.utils.ScreenUtil;

class CardLayoutUpdater extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    // Layout params are reassigned only when the width differs, so an unchanged rebind does not
    // request a new layout.
    if (params.width != getCardWidth()) {
      params.width = getCardWidth();
      getView().setLayoutParams(params);
    }
    // A null primary stat shows the mask; only a non-null stat with an empty label hides it.
    if (model.getPrimaryStat() != null && TextUtils.isEmpty(model.getPrimaryStat().getLabel())) {
      getViewHolder().selectView(R.id.mask).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.mask).setBackgroundColorResource(R.color.transparent);
    } else {
      getViewHolder().selectView(R.id.mask).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.mask).setBackgroundColorResource(R.color.black_30_transparency);
    }
    if (model.getStat() != null && TextUtils.isEmpty(model.getStat().getLabel())) {
      getViewHolder().selectView(R.id.icon).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.icon).setVisibility(View.VISIBLE);
    }
    
    if (TextUtils.isEmpty(model.getLabelText())) {
    	getViewHolder().selectView(R.id.description).setVisibility(View.GONE);
	} else {
	    getViewHolder().selectView(R.id.description).setVisibility(View.VISIBLE);
	}
  }

  /**
   * Half of the screen width minus 120dp; for example, a 1080px screen at 3x density gives (1080 -
   * 360) / 2 = 360px, truncated to int.
   */
  public int getCardWidth() {
    return (int) ((ScreenUtil.getScreenWidth(getContext2()) - ScreenUtil.dpToPx(getContext2(), 120.0F)) / 2.0F);
  }
}
