/*
 * Binds a section header and its container, choosing between two layouts by whether the first
 * child item has index 101. In that spacer case, the header is hidden and the container loses its
 * top margin. Otherwise the container gets a top margin from a dimension resource. In both cases
 * the container background color is set only when the item has no primary stat.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class HeaderCard extends ViewBinder2
{
  /**
   * True only when the item has at least one child and child 0 has index 101. An empty list gives
   * false.
   */
  private boolean firstItemIsSpacer(NirvanaItem paramNirvanaItem)
  {
    return (!CollectionUtils.isEmpty(paramNirvanaItem.getItems())) && (((NirvanaItem)paramNirvanaItem.getItems().get(0)).getIndex() == 101);
  }

  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    // Header visibility follows the title here, but the spacer branch below hides it again even
    // when a title exists.
    if (TextUtils.isEmpty(paramNirvanaItem.getTitle()))
      getViewHolder().selectView(R.id.header).setVisibility(View.GONE);
    else
      getViewHolder().selectView(R.id.header).setVisibility(View.VISIBLE);
    if (firstItemIsSpacer(paramNirvanaItem))
    {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container spans the full width and
      // wraps its height.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      localLayoutParams.setMargins(0, 0, 0, 0);
      getViewHolder().selectView(R.id.header).setVisibility(View.GONE);
      getViewHolder().selectView(R.id.container).setLayoutParams(localLayoutParams);
      getViewHolder().selectView(R.id.container).setPadding(0, 0, 0, 0);
      // With a primary stat, neither branch touches the container background.
      if (paramNirvanaItem.getPrimaryStat() == null)
        getViewHolder().selectView(R.id.container).setBackgroundColorResource(R.color.grey_96);
    }
    else
    {
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      localLayoutParams.setMargins(0, getContext2().getResources().getDimensionPixelOffset(R.dimen.section_margin_top), 0, 0);
      getViewHolder().selectView(R.id.container).setLayoutParams(localLayoutParams);
      getViewHolder().selectView(R.id.container).setPadding(0, 0, 0, 0);
      if (paramNirvanaItem.getPrimaryStat() == null)
        getViewHolder().selectView(R.id.container).setBackgroundColorResource(R.color.white_no_transparency);
    }
  }
}
