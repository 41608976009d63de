/*
 * Hosts a swipeable pager of detail pages, one per id in the "id_list" argument, opening at the
 * "position" argument. extractIds builds such an id list from a loaded page. If there is no id
 * list, the host activity is finished and the pager is never set up, so getCurrentFragment returns
 * null.
 */
package com.brarofen.shuffle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.logv3.toolkit.LogViewPager;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.adapter.DetailPagerAdapter;
import com.brarofen.shuffle.view.SwipeBackContainer;

import java.util.ArrayList;

public class DetailPagerFragment extends NirvanaFragment {

  protected SwipeBackContainer swipeContainer;
  protected View backgroundView;
  private ArrayList<String> idList;
  private int startPosition;
  private LogViewPager viewPager;
  private DetailPagerAdapter pagerAdapter;

  /**
   * Returns null for a null page and an empty list for a page without items; ids keep the items'
   * order.
   */
  public static ArrayList<String> extractIds(Page<EntityModel> page) {
    if (page == null) {
      return null;
    }

    ArrayList<String> idList = new ArrayList<String>();
    for (EntityModel model : page.getItems()) {
      idList.add(model.getIdString());
    }

    return idList;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      startPosition = getArguments().getInt("position", 0);
      idList = getArguments().getStringArrayList("id_list");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_detailpager, null);
    backgroundView = rootView.findViewById(R.id.pagerBackground);
    swipeContainer = (SwipeBackContainer) rootView.findViewById(R.id.swipe);
    swipeContainer.setBackgroundView(backgroundView);
    swipeContainer.setEnabled(true);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (idList == null) {
      // The activity is finished only while attached, since getActivity can be null otherwise.
      if (isAdded()) {
        getActivity().finish();
      }
      return;
    }

    viewPager = (LogViewPager) getView().findViewById(R.id.viewPager);
    pagerAdapter = new DetailPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // The ids are set and the change announced before setCurrentItem, so the start position is
    // applied against the full page count.
    pagerAdapter.setItemIds(idList);
    pagerAdapter.notifyDataSetChanged();
    viewPager.setCurrentItem(startPosition);

    // The animation callback gets this fragment and is registered only after the pager exists.
    swipeContainer.setOnAnimListener(new DetailPagerCallback(this));
  }

  public NirvanaFragment getCurrentFragment() {
    if (pagerAdapter == null || viewPager == null) {
      return null;
    }

    int currentPosition = viewPager.getCurrentItem();
    // An out-of-range position, such as 0 with an empty id list, returns null instead of calling
    // getFragment.
    if (0 <= currentPosition && currentPosition < pagerAdapter.getCount()) {
      return (NirvanaFragment) pagerAdapter.getFragment(currentPosition);
    }

    return null;
  }

}
