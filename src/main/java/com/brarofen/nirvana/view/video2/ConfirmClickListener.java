/*
 * Confirm handler for the mobile-network dialog. It starts the controller's video view, then runs
 * the continuation given to playWithNetworkCheck, or calls play again when there is none.
 */
package com.brarofen.nirvana.view.video2;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final VideoController controller;
    final Runnable continuation;

    ConfirmClickListener(VideoController controller, Runnable continuation) {
        this.controller = controller;
        this.continuation = continuation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.videoView.play();
        if (continuation != null) {
            continuation.run();
        } else {
            controller.videoView.play();
        }
    }
}
