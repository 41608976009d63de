package com.brarofen.nirvana.view;

import android.widget.ImageView;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Told when ImageDisplayer has finished a load into a view: the pipeline's image info (null for a
 * plain ImageView) and the image's size, or nulls when the load failed.
 */
public interface UiAnimatorListener {

  /**
   * Called when a load ends; size may be null, so check it before reading dimensions.
   */
  void onImageLoaded(ImageView view, ImageInfo info, ImageSize size);
}
