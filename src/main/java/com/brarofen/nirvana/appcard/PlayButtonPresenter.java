package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * Shows the play icon over an article box that carries a video, i.e. has groups.
 */
public class PlayButtonPresenter extends ViewBinder2 {
  @Override
  protected void onBind(NirvanaItem model) {
    // Items other than BaseItem, and BaseItems with null or empty groups, hide the icon.
    boolean video = model instanceof BaseItem
        && !CollectionUtils.isEmpty(((BaseItem) model).getGroups());
    getView().setVisibility(video ? View.VISIBLE : View.GONE);
  }
}
