/*
 * Runnable posted by FeedPicBinder that sizes and fills the picture for one item. It first sets
 * the binder view's height from the first display stat's limit-to-offset ratio, capped by a
 * dimension limit. It then loads the image from the first item of the first group and shows the
 * play marker. Without groups, it loads the first display stat's label instead. With neither, it
 * passes a null source.
 */
package com.brarofen.nirvana.cardholder;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.view.ImageDisplayer;

/**
 * ImageTask.
 */
class FeedPicImageTask implements Runnable {
  final FeedPicBinder binder;
  final BaseItem model;

  FeedPicImageTask(FeedPicBinder binder, BaseItem model) {
    this.binder = binder;
    this.model = model;
  }

  @Override
  public void run() {
    int limitHeight = (int)binder.getContext2().getResources().getDimension(R.dimen.single_pic_grande_max_height);
    // index 53 uses the taller "venti" height limit
    if (model.getIndex() == 53) {
      limitHeight = (int)binder.getContext2().getResources().getDimension(R.dimen.single_pic_venti_max_height);
    }
    // This default height stays in effect when there are no stats, or when the first stat is null,
    // has a null limit, or has a null or zero offset.
    int realHeight = (int)binder.getContext2().getResources().getDimension(R.dimen.single_pic_grande_default_height);

    if (!CollectionUtils.isEmpty(model.getDisplayStats())) {
      ItemStat itemStat = model.getDisplayStats().get(0);
      if (itemStat != null && itemStat.getOffset() != null && itemStat.getLimit() != null
          && itemStat.getOffset() != 0) {
        // Height scales with the image view's current width. For example, width 720, limit 9 and
        // offset 16 give 720*9/16 = 405. A view not yet measured has width 0, which makes
        // realHeight 0.
        realHeight = (int) (binder.getViewHolder().selectView(R.id.image).getView().getWidth()
            * itemStat.getLimit() / itemStat.getOffset());
      }
    }
    // Only a positive height is applied, capped at limitHeight. For example, 405 with a limit of
    // 300 becomes 300, and 0 leaves the layout height untouched.
    if (realHeight > 0) {
      binder.getView().getLayoutParams().height = Math.min(realHeight, limitHeight);
    }

    // duration is made invisible for every item, and the group branch below also calls hide on it.
    binder.getViewHolder().selectView(R.id.duration).makeInvisible();

    if (!CollectionUtils.isEmpty(model.getGroups())) {
      ItemGroup itemGroup = model.getGroups().get(0);
      String originUrl = null;
      // With an empty item list, originUrl stays null and is still passed to showOffline.
      if (!CollectionUtils.isEmpty(itemGroup.getItems())) {
        originUrl = itemGroup.getItems().get(0).getLabel();
      }
      new ImageDisplayer().showOffline(
              binder.getViewHolder().selectView(R.id.image).getImageView(),
              originUrl,
              R.color.bg_attach);

      binder.getViewHolder().selectView(R.id.play).show();
      binder.getViewHolder().selectView(R.id.duration).hide();
    } else if (!CollectionUtils.isEmpty(model.getDisplayStats())) {
      ItemStat firstStat = model.getDisplayStats().get(0);
      // A null first stat yields a null url rather than failing.
      String url = firstStat == null ? null : firstStat.getLabel();
      new ImageDisplayer().showOffline(
              binder.getViewHolder().selectView(R.id.image).getImageView(),
              url,
              R.color.bg_default);
      binder.getViewHolder().selectView(R.id.play).hide();
    } else {
      // With no groups and no stats, show is called with a null source instead of showOffline, and
      // the play marker stays hidden.
      new ImageDisplayer().show(
              binder.getViewHolder().selectView(R.id.image).getImageView(),
              null);
      binder.getViewHolder().selectView(R.id.play).hide();
    }
  }
}
