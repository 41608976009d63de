/*
 * Binds a container item either as an author row with an optional avatar and title, or as a
 * fallback title alone. Which branch runs depends on the item's info. In the author branch, the
 * avatar follows the stat label, and the title and divider follow the item's title text.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.model.ItemInfo;
import com.brarofen.nirvana.view.ImageDisplayer;

/**
 * With no usable info, only the fake title is shown, filled with the title text.
 */
public class ArticleCard extends ContainerBinder
{
  @Override
  protected void bindContainerItem(ContainerItem paramContainerItem)
  {
    ItemInfo localItemInfo = paramContainerItem.getInfo();
    // Info counts as unusable only when it is null, or when the name is empty and the stat is
    // null. A non-empty name with a null stat, or an empty name with a stat, still takes the
    // author path.
    if ((localItemInfo == null) || ((TextUtils.isEmpty(localItemInfo.getName())) && (localItemInfo.getStat() == null)))
    {
      getViewHolder().selectView(R.id.title).hide().selectView(R.id.divider).hide().selectView(R.id.author).hide().selectView(R.id.avatar).hide().selectView(R.id.fake_title).show().setText2(paramContainerItem.getTitle());
      return;
    }
    getViewHolder().selectView(R.id.fake_title).hide().selectView(R.id.author).show().setText2(localItemInfo.getName());
    if ((localItemInfo.getStat() != null) && (!TextUtils.isEmpty(localItemInfo.getStat().getLabel())))
    {
      getViewHolder().selectView(R.id.avatar).show();
      // The avatar ImageView, the stat label and the bg_attach color resource are handed to
      // ImageDisplayer.showOffline.
      new ImageDisplayer().showOffline(getViewHolder().selectView(R.id.avatar).getImageView(), localItemInfo.getStat().getLabel(), R.color.bg_attach);
    }
    else
    {
      getViewHolder().selectView(R.id.avatar).hide();
    }
    // The title and divider are hidden together, so the divider never shows without a title.
    if (TextUtils.isEmpty(paramContainerItem.getTitle()))
    {
      getViewHolder().selectView(R.id.title).hide().selectView(R.id.divider).hide();
      return;
    }
    getViewHolder().selectView(R.id.title).show().setText2(paramContainerItem.getTitle()).selectView(R.id.divider).show();
  }
}
