package com.brarofen.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarofen.image.ImageEngine;
import com.brarofen.image.ImageTarget;
import com.brarofen.nirvana.card.R;

/**
 * An ImageView that loads its image from a url through the {@link ImageEngine}.
 */
public class AsyncImageView extends ImageView {

  public AsyncImageView(Context context) {
    super(context);
  }

  public AsyncImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Shows the placeholder (none for 0) until the image arrives; a failed load keeps it. The load
   * is kept in the apk_icon_image_container tag, where ImageDisplayer cancels it before the next.
   */
  public void loadImage(String url, int placeholderResId) {
    if (placeholderResId != 0) {
      // With 0 the view keeps whatever it showed before.
      setImageResource(placeholderResId);
    }
    setTag(R.id.apk_icon_image_container, ImageEngine.getInstance(getContext())
        .loadNetworkImage(url, getWidth(), getHeight(), new ImageTarget() {
          @Override public void onBitmapLoaded(Bitmap bitmap) {
            // A null result keeps the placeholder.
            if (bitmap != null) {
              setImageBitmap(bitmap);
            }
          }
        }));
  }
}
