/*
 * Deferred step for CoverImageCard.loadCover when no target width was given: when run, it applies
 * the stored ratio and cover using the view's current width.
 */
package com.brarofen.nirvana.appcard;

import android.widget.ImageView;

import com.brarofen.nirvana.model.ItemStat;

final class CoverImageResizer implements Runnable {
  
  final ImageView view;
  final float ratio;
  final ItemStat cover;

  CoverImageResizer(ImageView view, float ratio, ItemStat cover) {
    super();
    this.view = view;
    this.ratio = ratio;
    this.cover = cover;
  }

  @Override
  public void run() {
    CoverImageCard.applyCoverHeight(view, ratio, cover, view.getWidth());
  }
}
