/*
 * Binds a title header. A "more" view is shown only when enabled and the item's action has an
 * intent or URL. The same test picks the card drawable or plain white as background. White text
 * over a cover is used when the primary stat has a label, grey text otherwise. The title's bottom
 * padding and the subtitle's visibility depend on whether a subtitle exists.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class TitleCard extends ViewBinder2
{
  /**
   * Defaults to true; the one-argument constructor can turn the more view off.
   */
  private boolean showMore = true;

  public TitleCard()
  {
  }

  public TitleCard(boolean paramBoolean)
  {
    this.showMore = paramBoolean;
  }

  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    TextView titleView = (TextView)getViewHolder().selectView(R.id.title).getView();
    TextView subtitleView = (TextView)getViewHolder().selectView(R.id.sub_title).getView();
    View moreView = getViewHolder().selectView(R.id.action_more).getView();
    // Nulling the reference skips the visibility update, so the more view keeps whatever
    // visibility it already has.
    if (!this.showMore)
      moreView = null;
    if (moreView != null)
    {
      // An action counts only with a non-empty intent or URL.
      if ((paramNirvanaItem.getAction() != null) && ((!TextUtils.isEmpty(paramNirvanaItem.getAction().getIntent())) || (!TextUtils.isEmpty(paramNirvanaItem.getAction().getUrl()))))
        moreView.setVisibility(View.VISIBLE);
      else
        moreView.setVisibility(View.GONE);
    }
    View modelView = getViewHolder().selectView(R.id.model).getView();
    // Falls back to the card's root view when the layout has no model view.
    if (modelView == null)
      modelView = getView();
    if ((paramNirvanaItem.getAction() != null) && ((!TextUtils.isEmpty(paramNirvanaItem.getAction().getIntent())) || (!TextUtils.isEmpty(paramNirvanaItem.getAction().getUrl()))))
      modelView.setBackgroundResource(R.drawable.nirvana_card_bg);
    else
      modelView.setBackgroundResource(R.color.white_no_transparency);
    // A labelled primary stat shows the cover and switches both texts to white.
    if ((paramNirvanaItem.getPrimaryStat() != null) && (!TextUtils.isEmpty(paramNirvanaItem.getPrimaryStat().getLabel())))
    {
      getViewHolder().selectView(R.id.cover).setVisibility(View.VISIBLE);
      titleView.setTextColor(getView().getResources().getColor(R.color.white_no_transparency));
      subtitleView.setTextColor(getView().getResources().getColor(R.color.white_no_transparency));
    }
    else
    {
      getViewHolder().selectView(R.id.cover).setVisibility(View.GONE);
      titleView.setTextColor(getView().getResources().getColor(R.color.grey_20));
      subtitleView.setTextColor(getView().getResources().getColor(R.color.grey_60));
    }
    // The padding step reads the title's layout params as LinearLayout params, so under any other
    // parent the method returns here and subtitle visibility is not changed either.
    if (!(titleView.getLayoutParams() instanceof LinearLayout.LayoutParams))
      return;
    if (TextUtils.isEmpty(paramNirvanaItem.getSubtitle()))
    {
      // For index 48 without a subtitle, the title's bottom padding equals its own top margin.
      // Other indexes use the fixed no-subtitle dimension. Left, top and right padding are kept as
      // they are.
      if (paramNirvanaItem.getIndex() == 48)
      {
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), titleParams.topMargin);
      }
      else
      {
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), getView().getResources().getDimensionPixelOffset(R.dimen.section_card_title_margin_bottom_no_subtitle));
      }
      subtitleView.setVisibility(View.GONE);
      return;
    }
    // With a subtitle, the bottom padding comes from section_card_title_margin_bottom and the
    // subtitle is shown.
    titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), getView().getResources().getDimensionPixelOffset(R.dimen.section_card_title_margin_bottom));
    subtitleView.setVisibility(View.VISIBLE);
  }
}
