/*
 * Drives the progress refresh loop. Message 1 updates the controller's progress and posts itself
 * again one second later, so updates repeat until stopProgressUpdate removes pending messages.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final VideoController controller;

    ProgressHandler(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// update progress
                controller.updateProgress();
                sendEmptyMessageDelayed(1, 1000L);
                break;
            default:
                break;
        }
    }
}
