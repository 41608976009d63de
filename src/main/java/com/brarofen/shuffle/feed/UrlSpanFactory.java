/*
 * Supplies ShuffleUrlSpan for links found while parsing rich text, so they open in
 * CampaignActivity.
 */
package com.brarofen.shuffle.feed;

import android.text.style.ClickableSpan;

import com.brarofen.shuffle.detail.SpanFactory;
import com.brarofen.shuffle.detail.style.ShuffleUrlSpan;

class UrlSpanFactory implements SpanFactory {
    @Override
    public ClickableSpan createSpan(String url) {
        return new ShuffleUrlSpan(url);
    }
}
