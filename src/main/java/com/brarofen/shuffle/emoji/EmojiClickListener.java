/*
 * Opens the emoji picker when the toggle view is tapped. It first refreshes the controller's
 * current list position, then shows an EmojiPopupWindow centred over the controller's root view
 * and wired to the controller's selection listener, so a picked emoji goes back to that
 * controller.
 */
package com.brarofen.shuffle.emoji;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.log.ThrottledClickListener;

class EmojiClickListener extends ThrottledClickListener {
    EmojiClickListener(EmojiController controller) {
        this.controller = controller;
    }

    @Override
    public boolean handleClick(View view) {
        controller.updateCurrentPosition();
        if (controller.currentPosition >= 0) {
            EmojiPopupWindow popup = EmojiPopupWindow.create((ViewGroup) controller.rootView);
            popup.setListener(controller.listener);
            popup.showAtLocation(controller.rootView, Gravity.CENTER, 0, 0);
        }
        return false;
    }

    final EmojiController controller;
}
