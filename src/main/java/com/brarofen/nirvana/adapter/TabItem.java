/*
 * Describes one pager tab: the fragment class to instantiate, its title, tag, arguments and an
 * optional TabInfo callback, all fixed at construction.
 */
package com.brarofen.nirvana.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarofen.nirvana.view.slidingtab.TabInfo;

public class TabItem {

  public final Class<? extends Fragment> fragmentClass;

  /**
   * 列表项标题
   */
  public final String title;

  public final String tag;

  /**
   * 列表项参数
   */
  public final Bundle arguments;

  /**
   * tab 回调
   */
  public final TabInfo callback;

  public TabItem(String title, Class<? extends Fragment> fragmentClass, String tag, Bundle arguments) {
    this(title, fragmentClass, tag, arguments, null);
  }

  public TabItem(String title, Class<? extends Fragment> fragmentClass, String tag, Bundle arguments,
      TabInfo callback) {
    this.fragmentClass = fragmentClass;
    this.title = title;
    this.tag = tag;
    this.arguments = arguments;
    this.callback = callback;
  }

  /**
   * TabPagerAdapter.getItem calls this right after creating the fragment and setting its
   * arguments. It is empty here, so overriding it is the way to set up each new fragment.
   */
  public void onInstantiated(int position, Fragment fragment) {
  }
}
