/*
 * VideoPlayView that renders into a TextureView, inflated from a ViewStub on the first play, and
 * wraps its SurfaceTexture in a Surface for the shared player.
 */
package com.brarofen.nirvana.view.video2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.video.RippleMediaPlayer;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class VideoTextureView extends VideoPlayView {

  private TextureView textureView;

  public VideoTextureView(Context context) {
    super(context);
  }

  public VideoTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected View createDisplayView() {
    textureView = (TextureView) ((ViewStub) findViewById(R.id.stub_video_view)).inflate();
    Log.d("RippleMediaPlay", "prepare hareware? " + isHardwareAccelerated()+ ".available? " + textureView.isAvailable() +" " +textureView.getSurfaceTexture());

    // TODO 为了防止onAvailable不被调用
    if (textureView.isAvailable()) {
      // Runs inside play's first createDisplayView call, before play sets playing, so here it only
      // marks the surface available; the listener is set afterwards.
      onSurfaceAvailable();
    }
    textureView.setSurfaceTextureListener(new VideoSurfaceTextureListener(this));
    return textureView;
  }

  @Override
  protected void setDisplay(RippleMediaPlayer mediaPlayer) {
    // Each call wraps the current SurfaceTexture in a new Surface and passes this view as the
    // render target.
    mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()), this);
  }

}
