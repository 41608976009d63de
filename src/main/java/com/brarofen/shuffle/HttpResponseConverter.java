/*
 * Adapts the HttpResponse API type to the ApiParser interface. createRequest builds a Volley
 * request that decodes into HttpResponse. buildUrl reads next_url from a response. parseItems
 * wraps each Entity of the response in an EntityModel.
 */
package com.brarofen.shuffle;

import com.android.volley.Response;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.CachedRequest;
import com.brarofen.nirvana.model.SelectableItem;
import com.brarofen.nirvana.volley.ApiParser;
import com.brarofen.shuffle.request.VolleyDataRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpResponseConverter implements ApiParser<HttpResponse, SelectableItem> {

  @Override
  public CachedRequest<HttpResponse> createRequest(String url, Map<String, String> parameters,
      Response.Listener<HttpResponse> listener, Response.ErrorListener errorListener) {
    return new VolleyDataRequest<>(url, parameters, HttpResponse.class, listener, errorListener);
  }

  @Override
  public String buildUrl(HttpResponse httpResponse) {
    // A null response gives a null URL.
    return httpResponse != null ? httpResponse.next_url : null;
  }

  @Override
  public List<SelectableItem> parseItems(HttpResponse httpResponse) {
    // A null entity list gives null rather than an empty list, and an empty entity list gives an
    // empty list.
    return httpResponse.entity == null ? null :
        convertEntityList(httpResponse.entity);
  }

  private List<SelectableItem> convertEntityList(List<Entity> entityList) {
    // The list is sized to the entity count and keeps the entities in their order.
    List<SelectableItem> selectableItems = new ArrayList<>(entityList.size());
    for (Entity entity : entityList) {
      selectableItems.add(new EntityModel(entity));
    }
    return selectableItems;
  }
}
