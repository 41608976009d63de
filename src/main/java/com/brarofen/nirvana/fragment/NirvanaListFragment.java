package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.adapter.BaseCardAdapter;
import com.brarofen.nirvana.adapter.HeaderFooterAdapter;
import com.brarofen.nirvana.adapter.ServiceAdapter;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageList;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.layout.R;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.NirvanaRecyclerView;
import com.brarofen.nirvana.volley.ApiPageList;

/**
 * List screen over the page made by createPage(apiUrl): pull to refresh refreshes it, a tap on a
 * failed list retries, and a page list loads more while the end of the list is in sight (other
 * pages when a scroll down brings it into sight); a loading footer shows while it has more. Load
 * results go to the adapter when it is a BaseCardAdapter.
 */
public class NirvanaListFragment<T> extends AsyncLoadFragment implements DataLoadListener<T> {

  /**
   * Told of the list's total vertical scroll and of each change.
   */
  public interface ScrollObserver {
    void onScroll(int totalY, int dy);
  }

  public Page page;
  protected NirvanaRecyclerView recyclerView;
  protected View listContainer;
  protected View contentView;
  protected SwipeRefreshLayout refreshLayout;
  protected RecyclerView.Adapter adapter;
  protected ScrollObserver scrollObserver;
  int totalScrollY;
  private boolean refreshEnabled = true;
  private LoadingViewHolderFactory loadingFooter;

  protected Page createPage(String uri) {
    return new ApiPageList(uri, null);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.nirvana_list_fragment;
  }

  @Override
  protected void onViewInflated(View view, Bundle savedInstanceState) {
    super.onViewInflated(view, savedInstanceState);
    // The page must exist before initView, which hands it to the adapter; the listener is attached
    // only after the adapter and footer exist.
    page = createPage(apiUrl);
    initView(view, savedInstanceState);
    page.setListener(this);
  }

  protected void initView(View root, Bundle savedInstanceState) {
    listContainer = root;
    // The layout's recycler view must be a NirvanaRecyclerView, or this cast throws.
    recyclerView = (NirvanaRecyclerView) getRecyclerView(root);
    contentView = recyclerView;
    refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.nirvana_swipe);
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
    // Applies a setRefreshEnabled call made before the view existed.
    refreshLayout.setEnabled(refreshEnabled);
    recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    RecyclerView.ItemDecoration decoration = createItemDecoration();
    if (decoration != null) {
      recyclerView.addItemDecoration(decoration);
    }
    adapter = createAdapter();
    // Only a BaseCardAdapter is bound to the page and given load results.
    if (adapter instanceof BaseCardAdapter) {
      ((BaseCardAdapter) adapter).setPage(page);
    }
    if (adapter instanceof HeaderFooterAdapter) {
      loadingFooter = new LoadingViewHolderFactory(this);
      ((HeaderFooterAdapter) adapter).addFooter(loadingFooter);
    }
    recyclerView.setAdapter(adapter);
    // The observer has to be set before the view is built; one set later is never attached.
    if (scrollObserver != null) {
      recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // canScrollVertically(1) false means the end is in view. A PageList also loads on upward
        // or zero scrolls, e.g. when a short first page leaves the end visible; other pages load
        // only on a downward scroll.
        if ((dy > 0 || page instanceof PageList) && !view.canScrollVertically(1)
            && !page.isPendingLoad() && page.hasMore()) {
          page.loadMore();
        }
      }
    });
  }

  public RecyclerView getRecyclerView(View container) {
    return (RecyclerView) container.findViewById(R.id.recycler_view);
  }

  public void setRefreshEnabled(boolean enabled) {
    refreshEnabled = enabled;
    if (refreshLayout != null) {
      refreshLayout.setEnabled(enabled);
    }
  }

  protected RecyclerView.ItemDecoration createItemDecoration() {
    return null;
  }

  protected RecyclerView.Adapter createAdapter() {
    // One focus manager per list, read by the video cards, so one of them plays at a time.
    CardState state = new CardState();
    state.putValue(R.id.focus_manager, new ViewFocusManager());
    return new ServiceAdapter(state);
  }

  protected View createLoadingView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.nirvana_loading_view, parent,
        false);
  }

  @Override
  protected void loadData() {
    // Refreshes only a page that reports a pending load; otherwise its data stays.
    if (page.isPendingLoad()) {
      page.refresh();
    }
  }

  @Override
  public void onLoadStart(Op op) {
  }

  @Override
  public void onLoadSuccess(Op op, PageResult<T> result) {
    refreshLayout.setRefreshing(false);
    // A successful load removes the tap-to-retry set by onLoadError.
    listContainer.setOnClickListener(null);
    listContainer.setClickable(false);
    // For ADD, the position of the first new item: 30 items after adding 10 gives 20. Other ops
    // start at 0.
    int position = op == Op.ADD ? page.getItems().size() - result.items.size() : 0;
    if (adapter instanceof BaseCardAdapter) {
      ((BaseCardAdapter) adapter).onLoadSuccess(op, (PageResult) result);
    }
    if (loadingFooter != null) {
      // The footer shows only while the page has more to load.
      loadingFooter.setVisible(page.hasMore());
    }
    onPageLoaded(position, result);
  }

  /**
   * Called after a result has reached the adapter, with the page position of its first item.
   */
  protected void onPageLoaded(int position, PageResult result) {
  }

  @Override
  public void onLoadError(Op op, Exception e) {
    refreshLayout.setRefreshing(false);
    // A tap on the list container retries; the list is not cleared.
    listContainer.setOnClickListener(new RetryClickListener(this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detached so results arriving after the view is gone do not reach released views.
    page.removeListener(this);
  }
}
