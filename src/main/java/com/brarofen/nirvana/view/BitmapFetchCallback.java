/*
 * Subscribes to a decoded-bitmap data source on behalf of a plain ImageView. On a result it copies
 * the bitmap and posts a BitmapPostRunnable to the given handler, which sets the view and notifies
 * the listener. On failure it calls the listener at once with null for both the second argument
 * and the size.
 */
package com.brarofen.nirvana.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

class BitmapFetchCallback extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber  {
  final ImageDisplayer owner;
  final Handler handler;
  final ImageView view;
  final UiAnimatorListener callback;

  BitmapFetchCallback(ImageDisplayer owner, Handler handler,
                             ImageView view, UiAnimatorListener callback) {
    this.owner = owner;
    this.handler = handler;
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void onNewResultImpl(final Bitmap bitmap) {
    // A null result posts nothing and never calls the listener.
    if (bitmap != null) {
      // copy the bitmap before handing it over to the ui thread
      Bitmap bc
          = Bitmap.createBitmap(bitmap);
      // The view shows the copy; the original travels along only so its width and height can be
      // reported.
      handler.post(new BitmapPostRunnable(this, bc, bitmap));
    }
  }


  @Override
  public void onFailureImpl(
      com.facebook.datasource.DataSource dataSource) {
    if (callback != null) {
      callback.onImageLoaded(view, null, null);
    }
  }
}
