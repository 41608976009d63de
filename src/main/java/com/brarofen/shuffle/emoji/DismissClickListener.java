/*
 * Click listener that closes the given emoji popup on each click the throttling base class lets
 * through, and returns false.
 */
package com.brarofen.shuffle.emoji;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class DismissClickListener extends ThrottledClickListener {

    final EmojiPopupWindow dialog;

    DismissClickListener(EmojiPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleClick(View view) {
        dialog.dismiss();
        return false;
    }
}
