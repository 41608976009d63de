/*
 * Starts a Volley ImageLoader fetch of the url, scaled to the request's width and height, and
 * keeps the returned container so the fetch can be cancelled.
 */
package com.brarofen.image;

import com.android.volley.toolbox.ImageLoader;

class NetworkImageRequest extends ImageTask {

  final ImageEngine engine;
  private final String url;

  private ImageLoader.ImageContainer request;

  NetworkImageRequest(ImageEngine engine, String url, int reqWidth, int reqHeight,
      ImageTarget target) {
    super(engine, target, reqWidth, reqHeight);
    this.engine = engine;
    this.url = url;
  }

  @Override void start() {
    NetworkImageListener listener = new NetworkImageListener(this);
    request = engine.imageLoader.get(url, listener, width, height);
  }

  /**
   * The container is null until start has run, so cancelling an unstarted request does nothing.
   */
  @Override void cancel() {
    if (request != null) {
      request.cancelRequest();
    }
  }
}
