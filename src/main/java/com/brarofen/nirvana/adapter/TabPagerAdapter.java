/*
 * Serves a list of TabItem entries to a view pager. getItem builds a fresh fragment from the tab's
 * class and arguments, while getCount, getPageTitle and getTabInfo read the same list, which
 * setTabs replaces. A loading flag is pushed to each AsyncLoadFragment in the inherited fragments
 * list whenever the flag changes, so updateLoadState can pause or resume their loading.
 */
package com.brarofen.nirvana.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.logv3.toolkit.FragmentProvider;
import com.brarofen.nirvana.fragment.AsyncLoadFragment;
import com.brarofen.nirvana.view.slidingtab.TabInfo;
import com.brarofen.nirvana.view.slidingtab.TabInfoProvider;

import java.util.List;

public class TabPagerAdapter extends FragmentAdapter implements FragmentProvider,
         TabInfoProvider {

  private final Context context;
  /**
   * 标签页列表
   */
  private List<TabItem> tabs;
  
  /**
   * Starts true. setLoadingEnabled compares against it, so repeated calls with the same value do
   * nothing.
   */
  private boolean loadingEnabled = true;

  public TabPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  public void setTabs(List<TabItem> tabs) {
    this.tabs = tabs;
  }

  @Override
  public Fragment getItem(int position) {
    TabItem tab = tabs.get(position);
    Fragment fragment = Fragment.instantiate(context, tab.fragmentClass.getName());
    if (tab.arguments != null)
      fragment.setArguments(tab.arguments);
    // Allow tab fragment to be initialized
    tab.onInstantiated(position, fragment);
    return fragment;
  }

  @Override
  public int getCount() {
    // A null list, as before setTabs is called, reads as zero pages, so the pager does not ask
    // getItem or getPageTitle for any position until a list is set.
    return tabs == null ? 0 : tabs.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs.get(position).title;
  }

  @Override
  public TabInfo getTabInfo(int position) {
    // Out-of-range positions, such as -1 or the list size, and an empty list yield null instead of
    // throwing.
    if (CollectionUtils.isEmpty(tabs) || position < 0 || position >= tabs.size()) {
      return null;
    }
    return tabs.get(position).callback;
  }
  
  public final void updateLoadState(int state) {
    // states 1 and 2 suspend loading in the tab fragments
    switch (state) {
      case 1:
      case 2:
        setLoadingEnabled(false);
        break;
      default:
        setLoadingEnabled(true);
        break;
    }
  }
  
  public final void setLoadingEnabled(boolean enabled) {
    if (loadingEnabled != enabled) {
      loadingEnabled = enabled;
      
      for (int i = 0; i < fragments.size(); i++) {
        final Fragment f = fragments.get(i);
        if (f instanceof AsyncLoadFragment) {
          ((AsyncLoadFragment) f).setLoadingEnabled(enabled);
        }
      }
    }
  }
  
  @Override
  public Fragment getFragment(int position) {
    return super.getFragment(position);
  }
}
