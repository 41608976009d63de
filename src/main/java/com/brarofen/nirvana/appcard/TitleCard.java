package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * The more button shows only when showMore is true and the action has an intent or a URL. The same
 * test picks the clickable background.
 */
public class TitleCard extends ViewBinder2
{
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
    TextView localTextView1 = (TextView)getViewHolder().selectView(R.id.title).getView();
    TextView localTextView2 = (TextView)getViewHolder().selectView(R.id.sub_title).getView();
    View localView1 = getViewHolder().selectView(R.id.action_more).getView();
    if (!this.showMore)
      localView1 = null;
    if (localView1 != null)
    {
      if ((paramNirvanaItem.getAction() != null) && ((!TextUtils.isEmpty(paramNirvanaItem.getAction().getIntent())) || (!TextUtils.isEmpty(paramNirvanaItem.getAction().getUrl()))))
        localView1.setVisibility(0);
      else
        localView1.setVisibility(8);
    }
    // When the layout has no model view, the background goes on the card root.
    View localView3 = getViewHolder().selectView(R.id.model).getView();
    if (localView3 == null)
      localView3 = getView();
    if ((paramNirvanaItem.getAction() != null) && ((!TextUtils.isEmpty(paramNirvanaItem.getAction().getIntent())) || (!TextUtils.isEmpty(paramNirvanaItem.getAction().getUrl()))))
      localView3.setBackgroundResource(R.drawable.nirvana_card_bg);
    else
      localView3.setBackgroundResource(R.color.white_no_transparency);
    if ((paramNirvanaItem.getPrimaryStat() != null) && (!TextUtils.isEmpty(paramNirvanaItem.getPrimaryStat().getLabel())))
    {
      getViewHolder().selectView(R.id.cover).setVisibility(0);
      localTextView1.setTextColor(getView().getResources().getColor(R.color.white_no_transparency));
      localTextView2.setTextColor(getView().getResources().getColor(R.color.white_no_transparency));
    }
    else
    {
      getViewHolder().selectView(R.id.cover).setVisibility(8);
      localTextView1.setTextColor(getView().getResources().getColor(R.color.grey_20));
      localTextView2.setTextColor(getView().getResources().getColor(R.color.grey_60));
    }
    // The padding changes below assume LinearLayout params. Any other layout skips them.
    if (!(localTextView1.getLayoutParams() instanceof LinearLayout.LayoutParams))
      return;
    if (TextUtils.isEmpty(paramNirvanaItem.getSubtitle()))
    {
      // Type 48 without a subtitle takes its bottom padding from the title's top margin.
      if (paramNirvanaItem.getIndex() == 48)
      {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)localTextView1.getLayoutParams();
        localTextView1.setPadding(localTextView1.getPaddingLeft(), localTextView1.getPaddingTop(), localTextView1.getPaddingRight(), localLayoutParams.topMargin);
      }
      else
      {
        localTextView1.setPadding(localTextView1.getPaddingLeft(), localTextView1.getPaddingTop(), localTextView1.getPaddingRight(), getView().getResources().getDimensionPixelOffset(R.dimen.section_card_title_margin_bottom_no_subtitle));
      }
      localTextView2.setVisibility(8);
      return;
    }
    localTextView1.setPadding(localTextView1.getPaddingLeft(), localTextView1.getPaddingTop(), localTextView1.getPaddingRight(), getView().getResources().getDimensionPixelOffset(R.dimen.section_card_title_margin_bottom));
    localTextView2.setVisibility(0);
  }
}
