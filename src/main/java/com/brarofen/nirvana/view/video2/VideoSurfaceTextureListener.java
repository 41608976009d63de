/*
 * Passes TextureView surface events to the owning VideoTextureView: availability calls
 * onSurfaceAvailable, destruction calls onViewDestroy, and size changes and frame updates are
 * ignored.
 */
package com.brarofen.nirvana.view.video2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class VideoSurfaceTextureListener implements TextureView.SurfaceTextureListener {

  private final VideoTextureView owner;

  VideoSurfaceTextureListener(VideoTextureView owner) {
    this.owner = owner;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    owner.onSurfaceAvailable();
  }

  @Override
  public void onSurfaceTextureSizeChanged(
      SurfaceTexture surface, int width, int height) {}

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    owner.onViewDestroy();
    // Returning true lets the TextureView release the SurfaceTexture itself once this callback
    // returns.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
