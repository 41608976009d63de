/*
 * Adapts Fresco controller callbacks to UiAnimatorListener. A final image reports its info and an
 * ImageSize built from that info's width and height, while a failure reports nulls for both. With
 * no listener, each callback does nothing.
 */
package com.brarofen.nirvana.view;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Reports the end of a DraweeView load to the ImageDisplayer's listener, with the image's size.
 */
class ImageControllerListener extends BaseControllerListener<ImageInfo> {
  final ImageDisplayer owner;
  final UiAnimatorListener listener;
  final ImageView view;

  ImageControllerListener(ImageDisplayer owner, UiAnimatorListener listener, ImageView view) {
    this.owner = owner;
    this.listener = listener;
    this.view = view;
  }

  @Override
  public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
    if (listener != null) {
      // A null info gives a null size rather than a 0 by 0 one.
      listener.onImageLoaded(view, info,
          info == null ? null : new ImageSize(info.getWidth(), info.getHeight()));
    }
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    if (listener != null) {
      listener.onImageLoaded(view, null, null);
    }
  }
}
