package com.brarofen.nirvana.adapter;

import android.os.Handler;
import android.os.Looper;

import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;

/**
 * Card list over a page: setPage shows the page's items, and each load result of the page is
 * applied as it comes (refresh replaces, add appends, remove drops a range). The item's index is its card type.
 */
public abstract class BaseCardAdapter extends HeaderFooterAdapter<NirvanaItem>
    implements DataLoadListener<NirvanaItem> {

  /**
   * One main-thread handler shared by all adapters.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  private final CardState state;
  Page pageLoader;

  public BaseCardAdapter(CardState state) {
    this.state = state;
  }

  public CardState getState() {
    return state;
  }

  public void setPage(Page page) {
    pageLoader = page;
    state.setPage(page);
    // a page may hold null items before its first load (Page.isEmpty allows it)
    setItems(page.getItems() == null ? new ArrayList<Object>() : new ArrayList<Object>(page.getItems()));
  }

  /**
   * Posts a refresh of the page, so it runs after the current layout pass.
   */
  public void refresh() {
    // Each call posts another RefreshTask; nothing merges repeated calls.
    handler.post(new RefreshTask(this));
  }

  public void clear() {
    setItems(new ArrayList<Object>());
  }

  @Override
  protected NirvanaItem toModel(Object item) {
    return (NirvanaItem) item;
  }

  @Override
  protected int getDataViewType(int rawPosition) {
    // The item's index is its view type, so items with the same index share view holders.
    return ((NirvanaItem) data.get(rawPosition)).getIndex();
  }

  @Override
  public void onLoadStart(Op op) {
  }

  @Override
  public void onLoadSuccess(Op op, PageResult<NirvanaItem> result) {
    switch (op) {
      case REFRESH:
        // REFRESH replaces every item with the result's items.
        setItems(new ArrayList<Object>(result.items));
        break;
      case REMOVE_RANGE:
        // Removes count items starting at start, as given by the result.
        removeRange(result.start, result.count);
        break;
      default:
        // Every other op appends the result's items after the current data.
        insertAll(getDataCount(), new ArrayList<Object>(result.items));
        break;
    }
  }

  @Override
  public void onLoadError(Op op, Exception e) {
  }
}
