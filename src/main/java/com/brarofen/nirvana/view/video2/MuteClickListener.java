/*
 * Click handler that setSource puts on the mute button; each click flips the controller's mute
 * state through toggleMute.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
    final VideoController controller;

    MuteClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.toggleMute();
    }
}
