/*
 * Paged list that loads its pages through an ApiParser taken from the Nirvana registry. PageList
 * calls createPageRequest with the previous response: null means the first page at baseUrl, and
 * otherwise the parser derives the next URL from that response. Only the first request may use the
 * disk cache. Query parameters are kept in params, sent with every request, and also appended to
 * currentUrl, which serves as the list's URL.
 */
package com.brarofen.nirvana.volley;

import android.text.TextUtils;

import com.android.volley.Response;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.CachePolicy;
import com.brarofen.nirvana.framework.network.CachedRequest;
import com.brarofen.nirvana.framework.network.RequestConfig;
import com.brarofen.nirvana.framework.network.page.PageList;
import com.brarofen.nirvana.framework.network.page.PageSetting;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个可以分页到远端的接口读取数据的列表，用以承接Adapter<br>
 * 它完全处理了缓存机制、网络机制以及数据分页的机制。<br>
 */
public class ApiPageList<P, T extends NirvanaItem> extends PageList<P, T> {

  protected final Map<String, String> params;
  protected final String baseUrl;
  /**
   * Starts equal to baseUrl and gains one #key:value segment per params entry each time addParams
   * appends.
   */
  protected String currentUrl;
  protected ApiParser<P, T> parser;

  private boolean cacheEnabled;
  private RequestConfig listener;
  private CachePolicy requestHelper;
  private String[] ignoredParams;

  public ApiPageList(String url, PageSetting<T> setting) {
    // Passes null params, so currentUrl stays equal to url.
    this(url, setting, null);
    this.parser = Nirvana.get(ApiParser.class);
  }

  public ApiPageList(String url, PageSetting<T> setting, Map<String, String> initParams) {
    super(setting);
    this.baseUrl = url;
    this.currentUrl = url;
    this.params = new HashMap<String, String>();
    this.cacheEnabled = true;
    this.parser = Nirvana.get(ApiParser.class);
    setParams(initParams);
  }

  public void setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  public void setListener(RequestConfig listener) {
    this.listener = listener;
  }

  public void setRequestHelper(CachePolicy requestHelper) {
    this.requestHelper = requestHelper;
  }

  public void setParams(Map<String, String> outerParams) {
    addParams(outerParams, true);
  }

  /**
   * Appending walks the whole accumulated map, not only outerParams: base u with {a=1} becomes
   * u#a:1, and adding {b=2} then gives u#a:1#a:1#b:2 (order follows HashMap iteration). Null input
   * changes nothing.
   */
  public void addParams(Map<String, String> outerParams, boolean appendCurrentUrl) {
    if (outerParams != null) {
      this.params.putAll(outerParams);
      if (appendCurrentUrl) {
        appendParams(this.params);
      }
    }
  }

  @Override
  public String getCurrentUrl() {
    return currentUrl;
  }

  @Override
  protected final CachedRequest<P> createPageRequest(P next, Response.Listener<P> nextListener,
                                                     Response.ErrorListener errorListener) {
    // An empty URL yields a null request, and none of the settings below are applied.
    String url = (next == null) ? baseUrl : buildUrl(next);
    CachedRequest<P> pRequest = TextUtils.isEmpty(url) ? null : createRequest(url, params,
        nextListener, errorListener);

    if (!TextUtils.isEmpty(url)) {
      pRequest.setConfig(listener);
      // Only the first page is cached and delivered even when served from cache; its CachePolicy
      // is created once on demand and reused, and ignoredParams are passed as excluded parameters.
      if (cacheEnabled && (next == null)) {
        // 只初次请求的时候可以支付给二级缓存
        pRequest.setShouldCache(true);
        pRequest.setDeliverAlways(true);
        if (requestHelper == null) {
          requestHelper = new CachePolicy();
        }
        pRequest.setCachePolicy(requestHelper);
        pRequest.setExcludedParams(ignoredParams);
      } else {
        pRequest.setShouldCache(false);
        pRequest.setDeliverAlways(false);
      }
    }
    return pRequest;
  }

  private void appendParams(Map<String, String> params) {
    for (Map.Entry<String, String> entry : params.entrySet()) {
      currentUrl += ("#" + entry.getKey() + ":" + entry.getValue());
    }
  }

  @Override
  public boolean hasMore() {
    // Also reports more pages when the list holds exactly one item whose getIndex() is 68
    // (isVideoType), even if PageList alone would stop.
    return super.hasMore() || (getItems().size() == 1 && isVideoType((getItem(0)).getIndex()));
  }

  private boolean isVideoType(int type) {
    return type == 68;
  }

  @Override
  protected final boolean hasNextUrl(P next) {
    // A response has a successor only when the parser builds a non-empty URL from it.
    String url = buildUrl(next);
    return !TextUtils.isEmpty(url);
  }

  private ApiParser<P, T> getParser() {
    // Only the three delegates below need the parser, so a subclass that overrides createRequest,
    // buildUrl and parseItems works without one.
    if (parser == null) {
      throw new RuntimeException(
          "Please add  NirvanaApiParse in  Nirvana."
              + "or extend NirvanaApiList class Override getNextUrl, createApiRequest, getHasMoreFromResponse and getItemsFromResponse method");
    }
    return parser;
  }

  protected CachedRequest<P> createRequest(String url, Map<String, String> params,
                                           Response.Listener<P> nextListener,
                                           Response.ErrorListener errorListener) {
    return getParser().createRequest(url, params, nextListener, errorListener);
  }

  protected String buildUrl(P next) {
    return getParser().buildUrl(next);
  }

  @Override
  protected List<T> parseItems(P response) {
    return getParser().parseItems(response);
  }

}
