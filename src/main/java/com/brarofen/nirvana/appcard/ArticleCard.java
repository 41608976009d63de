package com.brarofen.nirvana.appcard;

import android.text.TextUtils;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.model.ItemInfo;
import com.brarofen.nirvana.view.ImageDisplayer;

/**
 * With no usable info, only the fake title is shown, filled with the image URL text.
 */
public class ArticleCard extends ContainerItemCard
{
  @Override
  protected void bindContainerItem(ContainerItem paramContainerItem)
  {
    ItemInfo localItemInfo = paramContainerItem.getInfo();
    if ((localItemInfo == null) || ((TextUtils.isEmpty(localItemInfo.getName())) && (localItemInfo.getStat() == null)))
    {
      getViewHolder().id(R.id.title).gone().id(R.id.divider).gone().id(R.id.author).gone().id(R.id.avatar).gone().id(R.id.fake_title).visible().text(paramContainerItem.getImageUrl());
      return;
    }
    getViewHolder().id(R.id.fake_title).gone().id(R.id.author).visible().text(localItemInfo.getName());
    if ((localItemInfo.getStat() != null) && (!TextUtils.isEmpty(localItemInfo.getStat().getLabel())))
    {
      getViewHolder().id(R.id.avatar).visible();
      // The stat label is passed on as the avatar image source.
      new ImageDisplayer().showOffline(getViewHolder().id(R.id.avatar).getImageView(), localItemInfo.getStat().getLabel(), R.color.bg_attach);
    }
    else
    {
      getViewHolder().id(R.id.avatar).gone();
    }
    if (TextUtils.isEmpty(paramContainerItem.getImageUrl()))
    {
      getViewHolder().id(R.id.title).gone().id(R.id.divider).gone();
      return;
    }
    getViewHolder().id(R.id.title).visible().text(paramContainerItem.getImageUrl()).id(R.id.divider).visible();
  }
}
