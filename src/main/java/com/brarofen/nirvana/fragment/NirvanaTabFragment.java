/*
 * Tab screen that loads a page of items and turns the first item's children into pager tabs, each
 * hosting a list fragment with its own API URL. onViewCreated wires the pager, builds the adapter,
 * gets a page loader (from the activity when it is a PageProvider) and refreshes it with this
 * fragment as listener. onLoadSuccess then picks one of three layouts: a fallback tab on the
 * fragment's own URL, a single tab for a lone child, or one tab per child with the strip shown.
 * setupTabs installs the tabs and posts TabSelectRunnable, which later selects the tab chosen by
 * findDefaultTabIndex.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PageProvider;
import com.brarofen.nirvana.adapter.TabItem;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;
import com.brarofen.nirvana.framework.network.page.LoaderFactory;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.layout.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.model.SelectableItem;
import com.brarofen.nirvana.snackbar.Snackbar;
import com.brarofen.nirvana.view.slidingtab.PagerSlidingTabStrip;
import com.brarofen.nirvana.volley.ApiPageList;
import com.brarofen.nirvana.volley.UrlTransformer;

import java.util.ArrayList;
import java.util.List;

public class NirvanaTabFragment<T extends SelectableItem> extends NirvanaFragment implements DataLoadListener<T> {

  protected ViewPager viewPager;
  protected PagerSlidingTabStrip tabStrip;
  protected Page<T> pageLoader;
  protected TabPagerAdapter tabAdapter;
  /**
   * True only after buildTabs has made one tab per child; the fallback and single-item layouts set
   * it to false.
   */
  protected boolean hasTabs;
  /**
   * Children behind the multi-tab layout, read by findDefaultTabIndex; null until buildTabs runs.
   */
  private List<? extends NirvanaItem> tabItems;
  private LoaderFactory<T> loaderFactory;

  /**
   * The loader gets this fragment as its listener before refresh is called, so the first result
   * reaches onLoadSuccess.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.nirvana_tab);
    viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    super.onViewCreated(view, savedInstanceState);
    tabAdapter = createAdapter();
    pageLoader = obtainPageLoader(apiUrl);
    pageLoader.setListener(this);
    pageLoader.refresh();
  }

  /**
   * Prefers a loader the PageProvider activity already holds for this URL. When it has none, or
   * the URL is empty, a new loader from createPageLoader is passed to loadPage and its return
   * value is used. Without a PageProvider activity, the new loader is used directly.
   */
  private Page<T> obtainPageLoader(String url) {
    Page<T> loader = null;
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof PageProvider) {
      if (!TextUtils.isEmpty(url)) {
        loader = ((PageProvider) activity).loadPageByUrl(url);
      }
      if (loader == null) {
        loader = ((PageProvider) activity).loadPage(createPageLoader(url));
      }
    } else {
      loader = createPageLoader(url);
    }
    return loader;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The loader can come from the activity, so the listener is removed to keep results from
    // reaching a destroyed view.
    pageLoader.removeListener(this);
  }

  /**
   * Override point for the loader type; the default builds an ApiPageList for the URL with this
   * fragment's loader factory.
   */
  protected Page<T> createPageLoader(String url) {
    return new ApiPageList<>(url, loaderFactory);
  }

  protected TabPagerAdapter createAdapter() {
    return new TabPagerAdapter(getActivity(), getFragmentManager());
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.nirvana_tab_layout;
  }

  @Override
  public void onLoadStart(Op op) {
  }

  /**
   * Only the first item of the result decides the layout. Example: a first item with three
   * children gives three tabs and hasTabs true. One child gives a single tab on that child's URL.
   * No children, or a null first item, gives one fallback tab on apiUrl. A null or empty result
   * changes nothing.
   */
  @Override
  public void onLoadSuccess(Op op, PageResult<T> result) {
    if (result == null) {
      return;
    }
    List<T> items = result.items;
    if (CollectionUtils.isEmpty(items)) {
      return;
    }
    T item = items.get(0);
    if (item == null || !item.hasChildren()) {
      if (tabStrip != null) {
        tabStrip.setVisibility(View.GONE);
      }
      addFallbackTab();
      hasTabs = false;
      return;
    }

    List<? extends NirvanaItem> subItems = item.getItems();

    if (subItems.size() == 1) {
      if (tabStrip != null) {
        tabStrip.setVisibility(View.GONE);
      }
      addSingleItemTab(item);
      hasTabs = false;
    } else {
      if (tabStrip != null) {
        tabStrip.setVisibility(View.VISIBLE);
      }
      buildTabs(subItems);
      hasTabs = true;
    }
  }

  /**
   * Stops listening to the loader, so later refreshes no longer rebuild the tabs. The tab's
   * api_url is the lone child's action URL after UrlTransformer; a child without an action gives
   * the tab empty arguments.
   */
  private void addSingleItemTab(T item) {
    pageLoader.removeListener(this);
    Bundle args = new Bundle();
    if (item != null && !CollectionUtils.isEmpty(item.getItems()) &&
        ((NirvanaItem) item.getItems().get(0)).getAction() != null) {
      String api = ((NirvanaItem) item.getItems().get(0)).getAction().getUrl();
      api = Nirvana.get(UrlTransformer.class).transform(api);
      args.putString("api_url", api);
    }
    List<TabItem> tabs = new ArrayList<TabItem>();
    tabs.add(new TabItem("", getListFragmentClass(), "", args));
    setupTabs(tabs);
  }

  /**
   * Like addSingleItemTab, this stops listening, then shows one untitled list tab that reuses this
   * fragment's own apiUrl.
   */
  private void addFallbackTab() {
    pageLoader.removeListener(this);
    Bundle args = new Bundle();
    args.putString("api_url", apiUrl);
    List<TabItem> tabs = new ArrayList<TabItem>();
    tabs.add(new TabItem("", getListFragmentClass(), "", args));
    setupTabs(tabs);
  }

  /**
   * The listener stays attached here, so a later load rebuilds the tabs. Positions passed to
   * createTabItem count every child, including any for which a subclass returns null, so they can
   * differ from the final tab positions.
   */
  private void buildTabs(List<? extends NirvanaItem> items) {
    tabItems = items;
    List<TabItem> tabs = new ArrayList<TabItem>();
    int position = 0;
    for (NirvanaItem item : items) {
      TabItem tabItem = createTabItem(item, position++);
      if (tabItem != null) {
        tabs.add(tabItem);
      }
    }
    setupTabs(tabs);
  }

  /**
   * The adapter gets its tabs before it is attached to the pager. The default tab is selected
   * later in a posted TabSelectRunnable, and the strip is bound to the pager last.
   */
  private void setupTabs(List<TabItem> items) {
    tabAdapter.setTabs(items);
    viewPager.setAdapter(tabAdapter);
    rootView.post(new TabSelectRunnable(this));
    if (tabStrip != null) {
      tabStrip.setViewPager(viewPager);
    }
  }

  @Override
  public void onLoadError(Op op, Exception exception) {
    Snackbar.make(rootView, exception.getMessage(), -1).show();
  }

  /**
   * Returns the selected tab's fragment when the pager and adapter exist, the pager's index is
   * within the adapter's count and that tab is a NirvanaFragment; otherwise returns this fragment.
   */
  @Override
  public NirvanaFragment getCurrentFragment() {
    NirvanaFragment fragment = this;
    if ((viewPager != null) && (tabAdapter != null) && (tabAdapter.getCount() != 0)) {
      int currentItem = viewPager.getCurrentItem();
      if (currentItem >= 0 && currentItem < tabAdapter.getCount()) {
        Fragment tab = tabAdapter.getFragment(currentItem);
        if ((tab != null) && (tab instanceof NirvanaFragment)) {
          fragment = (NirvanaFragment) tab;
        }
      }
    }
    return fragment;
  }

  // Position of the first tab whose index is 8, otherwise the first tab.
  protected int findDefaultTabIndex() {
    // tabItems is set only by buildTabs, so until it has run, position 0 is used.
    if (tabItems == null || CollectionUtils.isEmpty(tabItems)) {
      return 0;
    }
    for (int pos = 0; pos < tabItems.size(); pos++) {
      // Example: children with indexes 3, 8, 8 return position 1, the first match.
      if (tabItems.get(pos).getIndex() == 8) {
        return pos;
      }
    }
    return 0;
  }

  /**
   * Override point for the fragment class hosted by the tabs from all three tab-building paths in
   * this class.
   */
  protected Class<? extends Fragment> getListFragmentClass() {
    return NirvanaListFragment.class;
  }

  /**
   * Tab arguments carry the transformed action URL as api_url and set hide_toolbar to true, which
   * the single-tab paths do not set. A child without an action gets no api_url and an empty
   * intent.
   */
  protected TabItem createTabItem(NirvanaItem item, int index) {
    Bundle args = new Bundle();
    String intent = "";
    if (item.getAction() != null) {
      String tabApi = item.getAction().getUrl();
      tabApi = Nirvana.get(UrlTransformer.class).transform(tabApi);
      args.putString("api_url", tabApi);
      intent = item.getAction().getIntent();
    }
    args.putBoolean("hide_toolbar", true);
    return new TabItem(item.getTitle(), getListFragmentClass(), intent, args);
  }

}
