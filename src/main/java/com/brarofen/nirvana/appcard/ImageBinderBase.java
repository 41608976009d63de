package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.ImageDisplayer;

/**
 * Shows an image taken from the label of the stat that the subclass picks, using a fixed
 * placeholder.
 */
public abstract class ImageBinderBase extends ViewBinder2 {

  private final int placeholder;
  private final boolean animateOnLoad;
  private ImageDisplayer imageDisplayer;

  /**
   * @param placeholder the placeholder resource id passed to the image displayer
   * @param animateOnLoad flag passed to the image displayer when it is created
   */
  public ImageBinderBase(int placeholder, boolean animateOnLoad) {
    this.placeholder = placeholder;
    this.animateOnLoad = animateOnLoad;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    // The displayer is created lazily on the first bind and then reused for later binds.
    if (imageDisplayer == null) {
      imageDisplayer = new ImageDisplayer(animateOnLoad);
    }
    ImageView v = (ImageView) getView();
    ItemStat stat = selectStat(model);
    if (stat != null && !TextUtils.isEmpty(stat.getLabel())) {
      imageDisplayer.showWithPlaceholder(v, stat.getLabel(), placeholder);
    } else {
      // A missing stat or an empty label still goes through the displayer with a null URL, so a
      // recycled view never keeps the previous image.
      imageDisplayer.showWithPlaceholder(v, null, placeholder);
    }
  }

  /**
   * Choose one stat to extract image url.
   */
  protected abstract ItemStat selectStat(NirvanaItem model);
}
