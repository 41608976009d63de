/*
 * Configures the video player for a grouped item. The player is read from the bound view's tag
 * under the article video id, and its four margins are set to the image gap dimension. The first
 * group's min and max give the aspect ratio, and its count times 1000 gives the duration.
 */
package com.brarofen.nirvana.cardholder;

import android.widget.FrameLayout;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.appcard.ArticleCardBase;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.view.video2.VideoPlayView;

import java.util.List;

class VideoPlayBinder extends ArticleCardBase {
  final SingleVideoUnknownCard owner;

  VideoPlayBinder(SingleVideoUnknownCard owner) {
    this.owner = owner;
  }

  @Override
  protected void bindGroupedItem(GroupedItem item) {
    VideoPlayView videoPlayView = (VideoPlayView) getView().getTag(R.id.article_video);
    List<ItemGroup> awesomeVideoGroups = item.getGroups();
    // Nothing changes when no player has been tagged on the view or the item has no groups.
    if (videoPlayView == null || CollectionUtils.isEmpty(awesomeVideoGroups)) {
      return;
    }
    // The cast requires the player's params to be FrameLayout params.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoPlayView.getLayoutParams();
    int videoMargin = getContext2().getResources().getDimensionPixelOffset(R.dimen.feed_type_image_gap);
    // The params are reassigned only when some margin differs, which avoids a relayout on each
    // bind of a view that already has the gap.
    if (layoutParams.leftMargin != videoMargin ||
        layoutParams.topMargin != videoMargin ||
        layoutParams.rightMargin != videoMargin ||
        layoutParams.bottomMargin != videoMargin) {
      layoutParams.leftMargin = videoMargin;
      layoutParams.topMargin = videoMargin;
      layoutParams.rightMargin = videoMargin;
      layoutParams.bottomMargin = videoMargin;
      videoPlayView.setLayoutParams(layoutParams);
    }
    ItemGroup videoItem = awesomeVideoGroups.get(0);
    // Both values must be non-null and positive: min 16 and max 9 give setWidthHeight(16, 9),
    // while a null or 0 in either falls back to 4 by 3.
    if (videoItem.getMin() != null && videoItem.getMin() > 0 && videoItem.getMax() != null && videoItem.getMax() > 0) {
      videoPlayView.setWidthHeight(videoItem.getMin(), videoItem.getMax());
    } else {
      // 4:3
      videoPlayView.setWidthHeight(4, 3);
    }
    // A count of 5 gives 5000; a missing or non-positive count sets 0 rather than leaving the
    // previous value.
    if (videoItem.getCount() != null && videoItem.getCount() > 0) {
      videoPlayView.setDuration(videoItem.getCount() * 1000);
    } else {
      videoPlayView.setDuration(0);
    }
  }
}
