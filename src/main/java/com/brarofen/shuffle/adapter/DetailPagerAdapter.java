/*
 * Pages the detail screen with one DetailFragment per id. It also records which fragment each page
 * the pager holds is showing, so the host can reach it.
 */
package com.brarofen.shuffle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.brarofen.shuffle.fragment.DetailFragment;

import java.util.ArrayList;

/**
 * One DetailFragment per item id, given the id as its "extra_model_id" argument.
 */
public class DetailPagerAdapter extends FragmentStatePagerAdapter {

  private ArrayList<String> itemIds = new ArrayList<String>();
  /**
   * Holds only the pages the pager has now; entries come and go with instantiateItem and
   * destroyItem.
   */
  private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

  public DetailPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setItemIds(ArrayList<String> itemIds) {
    // The list is held, not copied; the pager sees a change only after notifyDataSetChanged.
    this.itemIds = itemIds;
  }

  @Override
  public int getCount() {
    return itemIds.size();
  }

  @Override
  public Fragment getItem(int position) {
    DetailFragment fragment = new DetailFragment();
    Bundle args = new Bundle();
    args.putString("extra_model_id", itemIds.get(position));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The base class may hand back a fragment restored from saved state instead of calling
    // getItem, so the fragment is recorded here and not in getItem.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  /** The fragment of a page the pager holds now, else null. */
  public Fragment getFragment(int position) {
    return fragments.get(position);
  }
}
