/*
 * Records an emoji picked in the popup for the paragraph at the controller's current position,
 * adding it to the model's data helper, to the overlay and to the log.
 */
package com.brarofen.shuffle.emoji;

import android.view.View;

import com.brarofen.api.proto.Emoji;

class EmojiSelectListener implements EmojiClickCallback {
    EmojiSelectListener(EmojiController controller) {
        this.controller = controller;
    }

    @Override
    public void onEmojiClick(View view, String emojiId) {
        if (controller.entityModel != null) {
            // List position 3 gives paragraph 2. Position 0 would give -1 and is clamped to
            // paragraph 0.
            int paragraphIndex = EmojiController.toPosition(controller.currentPosition);
            if (paragraphIndex < 0) {
                paragraphIndex = 0;
            }
            Emoji emoji = new Emoji.Builder().id(emojiId)
                    .timestamp(System.currentTimeMillis())
                    .build();
            controller.emojiData.addEmoji(paragraphIndex, emoji);
            controller.emojiLayout.addEmoji(controller.currentPosition, emoji);
            EmojiLogger.logEmojiView(controller.entityModel, emoji, paragraphIndex);
        }
    }

    final EmojiController controller;
}
