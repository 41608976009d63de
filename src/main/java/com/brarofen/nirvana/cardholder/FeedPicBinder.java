package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.appcard.ModelCard;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.ImageDisplayer;

/**
 * Binds the picture card text; the image work is posted to run later.
 */
class FeedPicBinder extends ModelCard {
  final FeedPicCard card;

  FeedPicBinder(FeedPicCard card) {
    this.card = card;
  }

  @Override
  protected void bindModel(BaseItem model) {
    // Posted to run after layout, so the image view has a width when the height is computed.
    getView().post(new FeedPicImageTask(this, model));

    // The author row is shown when info exists and has extra text or an author; otherwise
    // fake_title shows the image URL text.
    if (model.getInfo() != null &&
        (!TextUtils.isEmpty(model.getExtraText()) || model.getInfo().getAuthor() != null)) {
      getViewHolder().find(R.id.fake_title).gone();
      getViewHolder().find(R.id.author).visible().text(model.getExtraText());

      // The avatar needs an author with a non-empty avatar URL; otherwise it is hidden.
      if (model.getInfo() != null && model.getInfo().getAuthor() != null
          && !TextUtils.isEmpty(model.getInfo().getAuthor().getAvatarUrl())) {
        getViewHolder().find(R.id.avatar).visible();
        new ImageDisplayer().showOffline(
                getViewHolder().find(R.id.avatar).getImageView(),
                model.getInfo().getAuthor().getAvatarUrl(),
                R.color.bg_attach);
      } else {
        getViewHolder().find(R.id.avatar).gone();
      }
      // The title and divider appear together, only when the image URL text is non-empty.
      if (TextUtils.isEmpty(model.getImageUrl())) {
        getViewHolder().find(R.id.title).gone();
        getViewHolder().find(R.id.divider).gone();
      } else {
        getViewHolder().find(R.id.title).visible().text(model.getImageUrl());
        getViewHolder().find(R.id.divider).visible();
      }
    } else {
      getViewHolder().find(R.id.title).gone();
      getViewHolder().find(R.id.divider).gone();
      getViewHolder().find(R.id.author).gone();
      getViewHolder().find(R.id.avatar).gone();
      getViewHolder().find(R.id.fake_title).visible().text(model.getImageUrl());
    }
  }
}
