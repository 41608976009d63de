/*
 * Turns any Volley request error into a null model, which FeedPage reports as a load error.
 */
package com.brarofen.shuffle.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedErrorListener implements Response.ErrorListener {
    final FeedPage page;

    FeedErrorListener(FeedPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        page.onModelLoaded(null);
    }
}
