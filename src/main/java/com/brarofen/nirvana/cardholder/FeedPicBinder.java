/*
 * Binds one feed picture item. It first queues the image sizing and loading work on the card's
 * view, then chooses between two text arrangements. One is an author row with an optional avatar
 * plus a title and divider pair. The other is a single fake_title line. The first needs the item's
 * info to be present along with extra text or an info stat.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.appcard.ModelCard;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.ImageDisplayer;

class FeedPicBinder extends ModelCard {
  final FeedPicCard card;

  FeedPicBinder(FeedPicCard card) {
    this.card = card;
  }

  @Override
  protected void bindModel(BaseItem model) {
    // Posting defers FeedPicImageTask to a later pass of the view's message queue rather than
    // running it inside this bind, so the text rows below are set first.
    getView().post(new FeedPicImageTask(this, model));

    // The author row is shown when info exists and has extra text or an author; otherwise
    // fake_title shows the title text.
    if (model.getInfo() != null &&
        (!TextUtils.isEmpty(model.getExtraText()) || model.getInfo().getStat() != null)) {
      getViewHolder().selectView(R.id.fake_title).hide();
      getViewHolder().selectView(R.id.author).show().setText2(model.getExtraText());

      // The repeated info null check changes nothing here, so only the stat and a non-empty label
      // decide the avatar. The label goes to showOffline as the avatar image source, with
      // bg_attach as the color resource.
      if (model.getInfo() != null && model.getInfo().getStat() != null
          && !TextUtils.isEmpty(model.getInfo().getStat().getLabel())) {
        getViewHolder().selectView(R.id.avatar).show();
        new ImageDisplayer().showOffline(
                getViewHolder().selectView(R.id.avatar).getImageView(),
                model.getInfo().getStat().getLabel(),
                R.color.bg_attach);
      } else {
        getViewHolder().selectView(R.id.avatar).hide();
      }
      // The title and divider appear together, only when the title text is non-empty.
      if (TextUtils.isEmpty(model.getTitle())) {
        getViewHolder().selectView(R.id.title).hide();
        getViewHolder().selectView(R.id.divider).hide();
      } else {
        getViewHolder().selectView(R.id.title).show().setText2(model.getTitle());
        getViewHolder().selectView(R.id.divider).show();
      }
    } else {
      // Hiding every view the other branch may have shown keeps a view bound earlier from showing
      // rows left over from a previous item.
      getViewHolder().selectView(R.id.title).hide();
      getViewHolder().selectView(R.id.divider).hide();
      getViewHolder().selectView(R.id.author).hide();
      getViewHolder().selectView(R.id.avatar).hide();
      getViewHolder().selectView(R.id.fake_title).show().setText2(model.getTitle());
    }
  }
}
