/*
 * Handles taps on a video card. When the view is already playing its own URL, the tap opens the
 * video page through PageNavigator, with the item page and URL in a bundle. Otherwise the tap
 * starts playback, going through the view's focus manager when there is one, and logs a play
 * event. Both branches log an element click and report the click as handled.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Bundle;
import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.VideoPlayActivity;
import com.brarofen.nirvana.log.ConsumptionLogger;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.NirvanaAction;
import com.brarofen.nirvana.navigation.ObjectHolder;
import com.brarofen.nirvana.navigation.PageNavigator;

class VideoClickListener extends ThrottledClickListener {
    final VideoCardController controller;

    VideoClickListener(VideoCardController controller) {
        this.controller = controller;
    }

    @Override
    public boolean handleClick(View v) {
        if (controller.videoView.isPlayingCurrent()) {
            Bundle bundle = new Bundle();
            Nirvana.get(ObjectHolder.class).putInto(VideoPlayActivity.createPage(controller.model),
                    bundle);
            bundle.putString("modelId", controller.model.getName());
            bundle.putString("videoUrl", controller.videoView.getUrl());
            NirvanaAction action = NirvanaAction.builder().setIntent("nirvana://video").setIntentExtra(bundle).build();
            Nirvana.get(PageNavigator.class).navigate(controller.videoView.getContext(), action);

            logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, "video_player", null);
        } else {
            // Without a focus manager the card plays at once. With one, the first tap only moves
            // focus to this view, and a tap on the view that already has focus requests playback.
            if (!controller.videoView.hasFocusManager()) {
                controller.requestPlay();
            } else if (!controller.videoView.isFocusedInManager()) {
                controller.videoView.requestFocusInManager();
            } else {
                controller.requestPlay();
            }

            // When model is null, string concatenation puts the text null in front, so the key is
            // null_ followed by the URL.
            ConsumptionLogger.logPlay((controller.model == null ? null
                    : controller.model.getName()) + "_" + controller.videoView.getUrl(), "item_click");
            logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.PLAY, controller.videoView.getUrl(), null);
        }
        return true;
    }
}
