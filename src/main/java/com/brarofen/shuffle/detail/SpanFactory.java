package com.brarofen.shuffle.detail;

import android.text.style.ClickableSpan;

/**
 * Makes the span that a link of the parsed text gets.
 */
public interface SpanFactory {
    /**
     * Called once for each link in each paragraph, with that link's URL.
     */
    ClickableSpan createSpan(String url);
}
