/*
 * Binds a grouped item to a card by reusing or creating a video player view as the card's first
 * child. It registers that view with an optional focus manager taken from the request scope, then
 * fills the player's cover and URL from the first group. clearModel undoes the focus-manager
 * registration, while the player view stays cached in the card view's tag for the next bind.
 */
package com.brarofen.nirvana.appcard;

import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.VideoLayoutProvider;
import com.brarofen.nirvana.view.video2.VideoCardController;
import com.brarofen.nirvana.view.video2.VideoPlayView;

public class ArticleVideoCard extends ArticleCardBase {

  @Override
  protected void bindGroupedItem(GroupedItem model) {
    // unbind runs before any check, so even a model with no groups passes through it.
    unbind();
    if (CollectionUtils.isEmpty(model.getGroups())) {
      return;
    }

    ItemGroup group = model.getGroups().get(0);
    // The player is cached under the article_video tag. On the first bind it is inflated and
    // inserted at index 0, so it draws beneath the card's other children; later binds reuse it
    // instead of adding another.
    VideoPlayView videoPlayView = (VideoPlayView) getView().getTag(R.id.article_video);
    if (videoPlayView == null) {
      videoPlayView = (VideoPlayView) ViewUtils.inflate((ViewGroup) getView(),
          VideoLayoutProvider.getLayoutId());
      ((ViewGroup) getView()).addView(videoPlayView, 0);
      getView().setTag(R.id.article_video, videoPlayView);
    }
    // The focus manager is optional: when the request scope holds none, the video still binds but
    // is not registered.
    ViewFocusManager focusManager = (ViewFocusManager) getRequestScope().getValue(R.id.focus_manager);
    if (focusManager != null) {
      focusManager.addView(videoPlayView);
    }
    bindVideo(videoPlayView, group, model);
  }

  @Override
  public void clearModel() {
    super.clearModel();

    VideoPlayView videoPlayView = (VideoPlayView) getView().getTag(R.id.article_video);
    // Mirrors the addView in bindGroupedItem; nothing is removed when either the cached view or
    // the manager is missing.
    ViewFocusManager focusManager = (ViewFocusManager) getRequestScope().getValue(R.id.focus_manager);
    if (videoPlayView != null && focusManager != null) {
      focusManager.removeView(videoPlayView);
    }
  }

  private void bindVideo(VideoPlayView view, ItemGroup group, NirvanaItem model) {
    // The controller is built with the view and model but not kept in a field here.
    new VideoCardController(view, model);
    // The cover is the label of the group's first ItemStat; an empty list or a null first entry
    // sets a null cover.
    if (CollectionUtils.isEmpty(group.getItems()) || group.getItems().get(0) == null) {
      view.setCover(null);
    } else {
      ItemStat itemStat = group.getItems().get(0);
      view.setCover(itemStat.getLabel());
    }
    // The group's title is passed to the player as its URL.
    view.setUrl(group.getTitle());
  }
}
