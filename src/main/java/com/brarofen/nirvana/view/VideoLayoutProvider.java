/*
 * Picks the video layout once, at class load: the texture layout when aboveApiLevel(14) holds,
 * otherwise the surface layout.
 */
package com.brarofen.nirvana.view;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.nirvana.card.video.R;

public class VideoLayoutProvider {
    private static final boolean textureViewSupported = SystemUtil.aboveApiLevel(14);

    public static int getLayoutId() {
        return textureViewSupported ? R.layout.rip_view_video_texture2 : R.layout.rip_view_video_surface2;
    }
}
