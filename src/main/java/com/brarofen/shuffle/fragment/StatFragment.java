/*
 * Statistics list screen: every page it creates, whatever the refresh id, is a StatPage built from
 * the CategoryCounter returned by Nirvana.get.
 */
package com.brarofen.shuffle.fragment;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.feed.StatPage;

public class StatFragment extends NirvanaListFragment {

  @Override
  protected Page createPage(String refreshId) {
    return new StatPage(Nirvana.get(CategoryCounter.class));
  }

}
