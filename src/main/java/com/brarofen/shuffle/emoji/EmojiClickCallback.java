/*
 * Callback that receives the clicked view and the chosen emoji id.
 */
package com.brarofen.shuffle.emoji;

import android.view.View;

public interface EmojiClickCallback {

    public void onEmojiClick(View view, String id);
}
