/*
 * Binds an ImageView to the first stat of an item. It sizes the view from the stat's offset and
 * limit, starts an image load for the stat's label, and installs a click listener. onBind drives
 * the flow and calls adjustHeight before loadImage, so the layout params are set before loading
 * starts. The loading flag is shared state: onBind clears it, loadImage sets it, and the load and
 * click listeners receive this card.
 */
package com.brarofen.nirvana.appcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.ImageDisplayer;

public class ImageCard
    extends ViewBinder2
{

  /**
   * True from the moment loadImage starts a load until the next bind resets it.
   */
  boolean loading;

  @Override
  protected void onBind(NirvanaItem item)
  {
    // With no stats the view is collapsed and its image and click listener are cleared.
    if (CollectionUtils.isEmpty(item.getStats())) {
      loading = false;
      ((ImageView) getView()).setImageDrawable(null);
      getView().setOnClickListener(null);
      adjustHeight(getView(), 0, 0);
      return;
    }
    // Only the first stat is used, and any later entries are ignored.
    ItemStat stat = item.getStats().get(0);
    ImageView image = (ImageView) getView();
    loading = false;

    // A null offset or limit becomes 0, which falls into the zero-height branch of adjustHeight.
    adjustHeight(image, stat.getOffset() == null ? 0 : stat.getOffset(), 
            stat.getLimit() != null ? stat.getLimit() : 0);
    loadImage(image, stat);
    getView().setOnClickListener(new ImageClickListener(this, image, stat));
  }

  /**
   * isTracker is true only when offset and limit are both non-null and above zero; in that case no
   * load listener is passed, otherwise an ImageLoadListener is created with false, and
   * bg_image_loading is the color given for the loading state.
   */
  final void loadImage(ImageView image, ItemStat stat)
  {
    loading = true;
    boolean isTracker = stat.getOffset() != null && stat.getLimit() != null && stat.getOffset() > 0 &&  stat.getLimit() > 0;
    new ImageDisplayer().showImage(image, stat.getLabel(), R.color.bg_image_loading, isTracker, isTracker ? null : new ImageLoadListener(this, isTracker));
  }

  /**
   * Zero offset or limit collapses the height; offsets above 160 scale the view's own width by
   * limit/offset; smaller offsets use a third of the screen width for both width and height.
   */
  final void adjustHeight(View view, int offset, int limit)
  {
    int imageWidth = getScreenWidth();
    int viewWidth = view.getMeasuredWidth();
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    // Without layout params there is nothing to size, so the view keeps its current dimensions.
    if (lp == null)
      return;
    if (offset == 0 || limit == 0) {
      lp.height = 0;
    } else if (offset > 160) {
      // An unmeasured view reports width 0, so the screen width is used instead.
      if (viewWidth == 0) {
        viewWidth = imageWidth;
      }
      // For example, offset 320, limit 240 and width 1080 give height 1080*240/320 = 810.
      lp.height = (int) ((double) (viewWidth * limit) / offset);
    } else {
      // For example, offset 100, limit 50 and screen width 1080 give height 1080*50/300 = 180 and
      // width 360.
      lp.height = (int) ((double) (imageWidth * limit) / (3 * offset));
      lp.width = imageWidth / 3;
    }
    view.setLayoutParams(lp);
  }

  /**
   * Reads the default display's width in pixels through the WindowManager obtained from
   * getContext2.
   */
  private int getScreenWidth()
  {
    WindowManager manager = (WindowManager) getContext2().getSystemService(Context.WINDOW_SERVICE);
    return manager.getDefaultDisplay().getWidth();
  }
}
