/*
 * Passes a loaded image's size to the owning ImageCard so it can resize the view, except when the
 * listener was created in placeholder mode.
 */
package com.brarofen.nirvana.appcard;

import android.widget.ImageView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.brarofen.nirvana.view.ImageSize;
import com.brarofen.nirvana.view.UiAnimatorListener;

class ImageLoadListener
  implements UiAnimatorListener
{
  final ImageCard owner;
  final boolean showPlaceholder;

  ImageLoadListener(ImageCard paramImageCard, boolean paramBoolean)
  {
    this.owner = paramImageCard;
    this.showPlaceholder = paramBoolean;
  }

  @Override
  public void onImageLoaded(ImageView paramImageView, ImageInfo paramInfo, ImageSize paramImageSize)
  {
    // A null size or placeholder mode leaves the view's height unchanged. Otherwise width and
    // height go to adjustHeight.
    if ((paramImageSize != null) && (!this.showPlaceholder))
      this.owner.adjustHeight(paramImageView, paramImageSize.width, paramImageSize.height);
  }
}
