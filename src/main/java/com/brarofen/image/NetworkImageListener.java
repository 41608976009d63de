/*
 * Forwards Volley image results to the request's target, skipping the empty first callback that
 * Volley makes before a download finishes.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class NetworkImageListener implements ImageLoader.ImageListener {

  final NetworkImageRequest owner;

  NetworkImageListener(NetworkImageRequest owner) {
    this.owner = owner;
  }

  @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
    // On a cache miss the immediate call has no bitmap and is ignored, and the later non-immediate
    // call delivers the result; errors reach the target as null.
    if (isImmediate && response == null) return;

    Bitmap bitmap = null;
    if (response != null) {
      bitmap = response.getBitmap();
      if (bitmap == null && isImmediate) return;
    }

    owner.target.onBitmapLoaded(bitmap);
  }

  @Override public void onErrorResponse(VolleyError error) {
    owner.target.onBitmapLoaded(null);
  }
}
