/*
 * Click handler for one feed entity. It relabels the feed's two buttons for the detail and
 * save-to-album actions, hides the message text, and shows the entity's first display stat as the
 * cover image.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.shuffle.R;

class FeedEntityClickListener extends ThrottledClickListener {

  final FeedFragment feedFragment;

  final EntityModel entity;

  FeedEntityClickListener(FeedFragment feedFragment, EntityModel entity) {
    this.feedFragment = feedFragment;
    this.entity = entity;
  }


  @Override
  public boolean handleClick(View v) {
    feedFragment.primaryButton.setText(R.string.menu_detail);
    feedFragment.secondaryButton.setText(R.string.menu_share_image_to_album);
    // A new save listener is built on each click, keyed by the first display stat's label. The
    // stats list must hold at least one ItemStat, or the get or the cast throws.
    feedFragment.secondaryButton.setOnClickListener(new ShareImageClickListener(feedFragment,
        ((ItemStat) entity.getDisplayStats().get(0)).getLabel()));
    feedFragment.messageText.setVisibility(View.GONE);
    feedFragment.bindCoverImage((ItemStat) entity.getDisplayStats().get(0), feedFragment.coverImage);
    return false;
  }

}
