/*
 * Retries an image load on click by passing the stored image view and stat to the owning
 * ImageCard, unless that card is already loading.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.model.ItemStat;

class ImageClickListener
  implements View.OnClickListener
{
  final ImageCard owner;
  final ImageView image;
  final ItemStat model;

  ImageClickListener(ImageCard paramImageCard, ImageView paramImageView, ItemStat paramItemStat)
  {
    this.owner = paramImageCard;
    this.image = paramImageView;
    this.model = paramItemStat;
  }

  @Override
  public void onClick(View paramView)
  {
    // The owner's loading flag keeps a second load from starting while one is running.
    if (!this.owner.loading)
      this.owner.loadImage(this.image, this.model);
  }
}
