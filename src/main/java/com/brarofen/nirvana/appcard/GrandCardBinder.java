/*
 * Styles a large card according to whether it has a primary stat and text. Colors and icons are
 * switched between dark and light sets, and the icon and description margins are recomputed from
 * the screen width on every bind.
 */
package com.brarofen.nirvana.appcard;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.utils.ScreenUtil;

public class GrandCardBinder extends ViewBinder2 {

  @Override
  protected void onBind(NirvanaItem model) {
    // With no primary stat, dark text and icon are shown on a plain background without the mask.
    if (model.getPrimaryStat() == null) {
      getViewHolder().selectView(R.id.mask).setVisibility(View.GONE)
          .selectView(R.id.description_container).setVisibility(View.VISIBLE)
          .selectView(R.id.icon_container).setVisibility(View.VISIBLE);

      getViewHolder().selectView(R.id.title).setTextColorResource(R.color.text_cell_title);
      getViewHolder().selectView(R.id.sub_title).setTextColorResource(R.color.text_cell_title);
      getViewHolder().selectView(R.id.description).setTextColorResource(R.color.text_caption3);
      getViewHolder().selectView(R.id.default_icon).getImageView().setImageResource(R.drawable.ic_grandcard_dark);
    } else {
      // With a primary stat and a title or subtitle, the mask is shown and text and icon switch to
      // the light set.
      if (!TextUtils.isEmpty(model.getTitle()) || !TextUtils.isEmpty(model.getSubtitle())) {
        getViewHolder().selectView(R.id.mask).setVisibility(View.VISIBLE)
            .selectView(R.id.description_container).setVisibility(View.VISIBLE)
            .selectView(R.id.icon_container).setVisibility(View.VISIBLE);

        getViewHolder().selectView(R.id.title).setTextColorResource(R.color.text_cell_title_white);
        getViewHolder().selectView(R.id.sub_title).setTextColorResource(R.color.text_cell_title_white);
        getViewHolder().selectView(R.id.description).setTextColorResource(R.color.text_caption3_white);
        getViewHolder().selectView(R.id.default_icon).getImageView().setImageResource(R.drawable.ic_grandcard_light);
      } else {
        // With a primary stat but no title or subtitle, only the stat is left visible; mask,
        // description and icon are hidden.
        getViewHolder().selectView(R.id.mask).setVisibility(View.GONE)
            .selectView(R.id.description_container).setVisibility(View.GONE)
            .selectView(R.id.icon_container).setVisibility(View.GONE);
      }
    }

    Resources r = getViewHolder().getContext().getResources();
    // Integer division: a 1080 px wide screen and a 40 px base dimension give 1080 / 4 - 40 = 230
    // px. A base larger than a quarter of the width gives a negative margin.
    int rightMarginForIcon = ScreenUtil.getScreenWidth(getViewHolder().getContext()) / 4 - r.getDimensionPixelSize(R.dimen.card_grand_right_margin_base);
    getViewHolder().selectView(R.id.icon_container).setMargins2(0, 0, rightMarginForIcon, 0);

    // The description's right margin extends the icon margin; with a 16 px extra dimension the
    // example gives 230 + 16 = 246 px.
    int rightMarginForDesc = rightMarginForIcon + r.getDimensionPixelSize(R.dimen.card_grand_description_margin_right);
    int leftMarginForDesc = r.getDimensionPixelSize(R.dimen.card_grand_description_margin_left);
    getViewHolder().selectView(R.id.description_container).setMargins2(leftMarginForDesc, 0, rightMarginForDesc, 0);
  }
}
