/*
 * Passes SurfaceView lifecycle events to the owning VideoSurfaceView: a created surface leads to
 * onSurfaceAvailable, destruction calls onViewDestroy, and size changes are ignored.
 */
package com.brarofen.nirvana.view.video2;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.SystemUtil;

class SurfaceHolderCallback implements SurfaceHolder.Callback {

  private final VideoSurfaceView owner;

  SurfaceHolderCallback(VideoSurfaceView owner) {
    this.owner = owner;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Log.d("VideoSurfaceView", "surface created");
    Surface surface = holder.getSurface();
    if (surface != null) {
      // When aboveApiLevel(14) is false, the isValid check is skipped and any non-null surface is
      // reported as available.
      boolean emptySurface = !SystemUtil.aboveApiLevel(14);
      if (emptySurface || surface.isValid()) {
        owner.onSurfaceAvailable();
      }
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    owner.onViewDestroy();
  }

}
