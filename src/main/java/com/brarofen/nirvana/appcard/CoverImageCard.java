/*
 * Sizes and loads a cover image: the height is the width divided by an aspect ratio clamped to a
 * range, and the image is requested at exactly that size. onBind uses the item's first stat and
 * hides the view when there are none. Without a fixed target width, sizing is deferred to a posted
 * CoverImageResizer that reads the view's own width.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.ImageDisplayer;

public class CoverImageCard extends ViewBinder2 {

  private static final String TAG = CoverImageCard.class.getSimpleName();
  private int targetWidth;
  private float maxRatio;
  private float minRatio;

  public CoverImageCard() {
    this(0);
  }

  /**
   * Defaults are a target width of 0, meaning the laid-out width is used, and a ratio clamped
   * between 1 and 2.
   */
  public CoverImageCard(int targetWidth) {
    this(targetWidth, 2f, 1f);
  }

  public CoverImageCard(int targetWidth, float maxRatio, float minRatio) {
    this.targetWidth = targetWidth;
    this.maxRatio = maxRatio;
    this.minRatio = minRatio;
  }

  @Override
  public void onBind(NirvanaItem model) {
    Log.d(TAG, model.getTitle());
    if (!CollectionUtils.isEmpty(model.getStats())) {
      getView().setVisibility(View.VISIBLE);
      loadCover((ImageView) getView(), model.getStats().get(0), targetWidth, maxRatio, minRatio);
    } else {
      getView().setVisibility(View.GONE);
    }
  }

  public static void loadCover(ImageView coverView, ItemStat cover, int targetWidth,
      float maxRatio, float minRatio) {
    // Fallback ratio when the cover is null, either dimension is missing, or the offset is zero;
    // offset over limit acts as width over height, since the height is the width divided by it.
    float ratio = 1.333f;
    if (cover != null && cover.getOffset() != null && cover.getLimit() != null
        && cover.getOffset() != 0) {
      // Example: offset 1200 and limit 400 give 3.0, clamped to maxRatio 2; offset 300 and limit
      // 600 give 0.5, raised to minRatio 1. A zero limit yields infinity in float division, which
      // clamps to maxRatio.
      ratio =
          Math.max(minRatio, Math.min(maxRatio, (float) cover.getOffset() / cover.getLimit()));

      Log.d(TAG, "image width=%s height=%s ratio=%s | view width=%s height=%s", cover.getOffset(),
          cover.getLimit(), ratio, coverView.getWidth(), coverView.getHeight());
    }

    // A positive width is applied at once; otherwise the resize is posted to the view's queue so
    // it runs later and reads getWidth then.
    if (targetWidth > 0) {
      applyCoverHeight(coverView, ratio, cover, targetWidth);
    } else {
      coverView.post(new CoverImageResizer(coverView, ratio, cover));
    }
  }

  static void applyCoverHeight(ImageView coverView, float ratio, ItemStat cover, int targetWidth) {
    // Example: width 600 and ratio 1.5 give 400; the cast truncates, so the fallback 1.333 gives
    // 450 rather than 450.1.
    int targetHeight = (int) (targetWidth / ratio);
    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
    layoutParams.height = targetHeight;
    coverView.setLayoutParams(layoutParams);
    Log.d(TAG, "1 coverView want height=%s and actual height = %s", targetHeight,
        coverView.getHeight());
    // The cover's label is the image source handed to the displayer together with the computed
    // size; a null cover passes null.
    new ImageDisplayer().showImageSized(coverView, cover == null ? null : cover.getLabel(),
        R.color.grey_96, true,
        targetWidth, targetHeight, null);
  }
}
