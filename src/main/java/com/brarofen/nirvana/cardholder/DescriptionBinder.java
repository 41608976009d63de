/*
 * Toggles the description view for a container item: hidden when the label text is null or empty,
 * shown otherwise, without setting any text itself.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.nirvana.appcard.ContainerBinder;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;

class DescriptionBinder extends ContainerBinder {
  /**
   * Article header card that created this binder.
   */
  final ArticleHeaderCard owner;

  DescriptionBinder(ArticleHeaderCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    if (TextUtils.isEmpty(containerItem.getLabelText())) {
      getViewHolder().selectView(R.id.description).hide();
    } else {
      getViewHolder().selectView(R.id.description).show();
    }
  }
}
