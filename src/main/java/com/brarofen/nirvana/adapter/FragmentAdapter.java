/*
 * Tracks the fragment instantiated at each pager position so callers can fetch it with
 * getFragment; destroyed positions read null.
 */
package com.brarofen.nirvana.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that keeps the live fragment of each position, so it can be looked up later.
 */
public abstract class FragmentAdapter extends FragmentPagerAdapter {

  protected final List<Fragment> fragments = new ArrayList<Fragment>();

  public FragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // Pads with nulls up to the position, e.g. position 3 in an empty list adds four entries
    // before index 3 is set.
    while (fragments.size() <= position) {
      fragments.add(null);
    }
    fragments.set(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    // The slot is nulled rather than removed, so later positions keep their index.
    if (position < fragments.size()) {
      fragments.set(position, null);
    }
  }

  public Fragment getFragment(int position) {
    return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
  }
}
