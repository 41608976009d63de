/*
 * A link span drawn in green with no underline; a click opens the link's URL in CampaignActivity
 * rather than through URLSpan's default handling.
 */
package com.brarofen.shuffle.detail.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.brarofen.shuffle.campaign.CampaignActivity;

public class ShuffleUrlSpan extends URLSpan {

    public ShuffleUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        if (url != null) {
            Context context = widget.getContext();
            Intent intent = new Intent(context, CampaignActivity.class);
            // Every link gets a default CampaignConfig, with the URL itself under the key "url".
            intent.putExtra("config", new CampaignActivity.CampaignConfig());
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#24aa42"));
        ds.setUnderlineText(false);
    }
}
