/*
 * Settings-entry handler on the feed: it logs a submit-action button click under "setting", then
 * opens the settings screen from the feed's activity.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.shuffle.ActivityLauncher;

class SettingEntryClickListener extends ThrottledClickListener {

  final FeedFragment feedFragment;

  SettingEntryClickListener(FeedFragment feedFragment) {
    this.feedFragment = feedFragment;
  }

  @Override
  public boolean handleClick(View v) {
    logElementClick(v, "setting", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SUBMIT, null, null);
    ActivityLauncher.openSettings(feedFragment.getActivity());
    // Returns true after logging, as the other logging handlers here do.
    return true;
  }

}
