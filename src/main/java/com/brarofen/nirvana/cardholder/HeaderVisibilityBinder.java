/*
 * Sets visibility for the header card's views from the bound item, in independent parts for the
 * content area, the action button, the title, the sub title and the icon. Only setVisibility is
 * called here, while the text itself comes from the card's other binders. The action button part
 * runs after the content part and overwrites what it set, so its rules decide the final state of
 * those views.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

class HeaderVisibilityBinder extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem item) {
    // content part
    if (TextUtils.isEmpty(item.getLabelText())) {
      // description is hidden, action button follows the secondary action
      getViewHolder().selectView(R.id.description).setVisibility(View.GONE);
      if (item.getSecondaryAction() != null) {
        getViewHolder().selectView(R.id.action_button).setVisibility(View.VISIBLE);
        getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.VISIBLE);
      } else {
        getViewHolder().selectView(R.id.action_button).setVisibility(View.GONE);
        getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.GONE);
      }
    } else {
      // only description is visible
      getViewHolder().selectView(R.id.description).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.action_button).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.GONE);
    }

    // action button part
    if (item.getSecondaryAction() != null) {
      getViewHolder().selectView(R.id.action_button).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.VISIBLE);
      getViewHolder().selectView(R.id.description).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.action_button).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.nirvana_arrow).setVisibility(View.GONE);
      if (!TextUtils.isEmpty(item.getLabelText())) {
        getViewHolder().selectView(R.id.description).setVisibility(View.VISIBLE);
      }
    }

    // title part
    if (TextUtils.isEmpty(item.getTitle())) {
      // The title is shown only when the item has a title.
      getViewHolder().selectView(R.id.title).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.title).setVisibility(View.VISIBLE);
    }

    // sub title part
    if (TextUtils.isEmpty(item.getSubtitle())) {
      getViewHolder().selectView(R.id.sub_title).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.sub_title).setVisibility(View.VISIBLE);
    }

    // icon is hidden if the stat is null
    if (item.getStat() == null) {
      getViewHolder().selectView(R.id.icon).setVisibility(View.GONE);
    } else {
      getViewHolder().selectView(R.id.icon).setVisibility(View.VISIBLE);
    }

  }
}
