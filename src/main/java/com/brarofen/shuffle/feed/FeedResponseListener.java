/*
 * Converts the feed response into a model for FeedPage. Only the first entity is used, and a
 * missing response or an empty or absent entity list is passed on as null, which the page reports
 * as an error.
 */
package com.brarofen.shuffle.feed;

import com.android.volley.Response;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.nirvana.EntityModel;

class FeedResponseListener implements Response.Listener<HttpResponse> {
    final FeedPage page;

    FeedResponseListener(FeedPage page) {
        this.page = page;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response == null) {
            page.onModelLoaded(null);
        } else if (response.entity == null || response.entity.isEmpty()) {
            page.onModelLoaded(null);
        } else {
            EntityModel model = new EntityModel(response.entity.get(0));
            page.onModelLoaded(model);
        }
    }
}
