/*
 * Lets a pager adapter hand out the fragment at a page position.
 */
package com.brarofen.logv3.toolkit;

import android.support.v4.app.Fragment;

public interface FragmentProvider {

  public Fragment getFragment(int position);
}
