/*
 * Loads the label of an entity's first stat as an image into an ImageView, with a fixed
 * placeholder and a cached displayer created on first bind. When actionEnabled is set, the whole
 * view holder is hidden if no image is available and shown otherwise; when it is off, a missing
 * image falls back to showing the placeholder alone.
 */
package com.brarofen.shuffle.binder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.ImageDisplayer;

public class ImageBinder extends ViewBinder2 {
  private final boolean useCache = true;

  private ImageDisplayer imageHelper;
  private final int defaultImageRes = 2131230738;

  private boolean actionEnabled = false;

  /**
   * Sets whether the view holder is shown or hidden depending on whether an image is present.
   */
  public ImageBinder setActionEnabled(boolean actionEnabled) {
    this.actionEnabled = actionEnabled;
    return this;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    // The displayer is built once per binder and reused on later binds.
    if (imageHelper == null) {
      imageHelper = new ImageDisplayer(useCache);
    }

    ImageView imageView = (ImageView) getView();
    // No image means a null model, an empty stats list or a first stat with an empty label; only
    // index 0 of the stats is ever read.
    if (model == null || CollectionUtils.isEmpty(((EntityModel) model).getStats()) || TextUtils.isEmpty(((EntityModel) model).getStats().get(0).getLabel())) {
      if (actionEnabled) {
        getViewHolder().hide();
      } else {
        imageHelper.showWithPlaceholder(imageView, null, defaultImageRes);
      }
    } else {
      if (actionEnabled) {
        getViewHolder().show();
      }

      imageHelper.showWithPlaceholder(imageView, ((EntityModel) model).getStats().get(0).getLabel(), defaultImageRes);
    }
  }
}
