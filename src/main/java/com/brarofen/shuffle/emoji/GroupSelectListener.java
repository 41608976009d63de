/*
 * Moves the popup's pager to the first page of the chosen tab's group, but only for the active
 * page. Tab 0 goes to page 0, and other tabs read groupPageCounts at the previous index.
 */
package com.brarofen.shuffle.emoji;

import android.view.View;

import com.brarofen.shuffle.view.ChoiceCallback;

class GroupSelectListener implements ChoiceCallback {
    GroupSelectListener(EmojiPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemSelected(View view, int position, boolean fromUser, boolean isActivePage) {
        if (isActivePage) {
            if (position == 0) {
                popup.pager.setCurrentItem(0);
            } else {
                popup.pager.setCurrentItem(popup.groupPageCounts.get(position - 1));
            }
        }
    }

    final EmojiPopupWindow popup;
}
