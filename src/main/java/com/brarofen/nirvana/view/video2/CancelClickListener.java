/*
 * Cancel handler for the mobile-network dialog that playWithNetworkCheck shows; a click leaves
 * playback as it is and never runs the pending continuation.
 */
package com.brarofen.nirvana.view.video2;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final VideoController controller;

    CancelClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
