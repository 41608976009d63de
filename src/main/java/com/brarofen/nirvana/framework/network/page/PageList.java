/*
 * Holds a list that grows one response at a time. refresh asks createPageRequest with a null
 * cursor, and loadMore asks it with the last response; a null request ends paging. Each
 * PageListener keeps the request it was made for. Its main-thread step drops the result once that
 * request is no longer current, so a cancelled or superseded load never changes items.
 */
package com.brarofen.nirvana.framework.network.page;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarofen.nirvana.framework.network.CachedRequest;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A page fetched a response at a time: refresh asks for the first page, loadMore for the page
 * after the last response. Responses are parsed where Volley delivers them, then appended and
 * announced on the main thread.
 */
public abstract class PageList<P, T extends NirvanaItem> extends Page<T> {

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final List<T> items = new ArrayList<T>();
  /**
   * Last successful response and the cursor for loadMore; null before the first success and after
   * clear.
   */
  private P last;
  private boolean more = true;
  private CachedRequest<P> request;

  public PageList(PageSetting<T> setting) {
    super(setting);
  }

  protected abstract CachedRequest<P> createPageRequest(P next, Response.Listener<P> listener,
                                                       Response.ErrorListener errorListener);

  protected abstract boolean hasNextUrl(P next);

  protected abstract List<T> parseItems(P response);

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public List<T> getItems() {
    return items;
  }

  @Override
  public boolean hasMore() {
    return more;
  }

  @Override
  public boolean isPendingLoad() {
    // An empty first page still counts as loaded, since last is set by then.
    return request == null && last == null;
  }

  @Override
  protected void onRefresh() {
    // Cancelling first makes any running loadMore stale, so its page cannot land in the refreshed
    // list.
    cancel();
    if (setting instanceof ListFilter) {
      ((ListFilter<T>) setting).reset();
    }
    load(DataLoadListener.Op.REFRESH, null);
  }

  @Override
  protected void onLoadMore() {
    // A loadMore while a request is running is ignored, not queued.
    if (request == null) {
      load(DataLoadListener.Op.ADD, last);
    }
  }

  @Override
  public void clear() {
    cancel();
    int count = items.size();
    items.clear();
    last = null;
    more = true;
    if (count > 0) {
      notifyDataLoaded(DataLoadListener.Op.REMOVE_RANGE, PageData.<T>ofRange(0, count));
    }
  }

  @Override
  public void release() {
    cancel();
    super.release();
  }

  private void cancel() {
    if (request != null) {
      request.cancel();
      request = null;
    }
  }

  private void load(DataLoadListener.Op op, P next) {
    PageListener listener = new PageListener(op);
    request = createPageRequest(next, listener, listener);
    // own is set before send, and the checks in run happen only after a main-thread post, so they
    // compare against the request this listener belongs to.
    listener.own = request;
    // A null request means there is no further page: more turns false and no start event is sent.
    if (request == null) {
      more = false;
      return;
    }
    notifyLoadStart(op);
    request.send();
  }

  private final class PageListener implements Response.Listener<P>, Response.ErrorListener {

    private final DataLoadListener.Op op;
    private CachedRequest<P> own;

    PageListener(DataLoadListener.Op op) {
      this.op = op;
    }

    @Override
    public void onResponse(final P response) {
      // Parsing and filtering run on whatever thread the response is delivered on; only the list
      // update is posted.
      List<T> parsed = parseItems(response);
      if (parsed == null) {
        parsed = new ArrayList<T>();
      }
      if (setting instanceof ListFilter) {
        parsed = ((ListFilter<T>) setting).filter(parsed);
      }
      final List<T> pageItems = parsed;
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          if (request != own) {
            return;
          }
          request = null;
          last = response;
          more = hasNextUrl(response);
          // Refresh clears the old items only at this point, so they stay in place while the first
          // page loads.
          if (op == DataLoadListener.Op.REFRESH) {
            items.clear();
          }
          items.addAll(pageItems);
          notifyDataLoaded(op, PageData.ofItems(pageItems));
        }
      });
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          if (request != own) {
            return;
          }
          request = null;
          notifyLoadError(op, error);
        }
      });
    }
  }
}
