package com.brarofen.nirvana.appcard;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;

/**
 * Shows the first child's title as the channel text, with two leading spaces, or hides
 * the view when it is absent.
 */
public class ChannelBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    if (CollectionUtils.isEmpty(containerItem.getChildren()) ||
        TextUtils.isEmpty(containerItem.getChildren().get(0).getTitle())) {
      getViewHolder().selectView(R.id.channel).hide();
    } else {
      getViewHolder().selectView(R.id.channel).setText2("  " + containerItem.getChildren().get(0).getTitle()).show();
    }
  }
}
