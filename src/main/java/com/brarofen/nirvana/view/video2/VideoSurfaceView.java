/*
 * VideoPlayView that renders into a SurfaceView, inflated from a ViewStub on the first play, and
 * hands that view's SurfaceHolder to the shared player.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;

import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.video.RippleMediaPlayer;

public class VideoSurfaceView extends VideoPlayView {
    private SurfaceView surfaceView;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View createDisplayView() {
        surfaceView = (SurfaceView) ((ViewStub) findViewById(R.id.stub_video_view)).inflate();
        // Sets the push-buffer holder type and registers a SurfaceHolderCallback bound to this
        // view, so surface events come back here.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().addCallback(new SurfaceHolderCallback(this));
        return surfaceView;
    }

    @Override
    protected void setDisplay(RippleMediaPlayer mediaPlayer) {
        // Gives the player this surface's holder along with this view as the render target.
        mediaPlayer.setDisplay(surfaceView.getHolder(), this);
    }
}
