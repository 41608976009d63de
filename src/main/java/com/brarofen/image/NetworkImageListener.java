package com.brarofen.image;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.p;
import com.android.volley.toolbox.q;

class NetworkImageListener implements q {

  final NetworkImageRequest owner;

  NetworkImageListener(NetworkImageRequest owner) {
    this.owner = owner;
  }

  @Override public void a(p response, boolean isImmediate) {
    // An immediate call with nothing in hand is skipped; the later callback delivers the result.
    if (isImmediate && response == null) return;

    Bitmap bitmap = null;
    if (response != null) {
      bitmap = response.b();
      // An immediate response without a bitmap is also skipped and left to the later callback.
      if (bitmap == null && isImmediate) return;
    }

    owner.target.onBitmapLoaded(bitmap);
  }

  /**
   * On error the target still gets a call, with a null bitmap.
   */
  @Override public void a(VolleyError error) {
    owner.target.onBitmapLoaded(null);
  }
}
