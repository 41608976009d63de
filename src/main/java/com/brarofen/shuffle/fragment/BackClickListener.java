/*
 * Click handler for the settings screen's back button: it passes the click to the hosting
 * activity's back-press handling and returns false.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class BackClickListener extends ThrottledClickListener {

  final SettingFragment settingFragment;

  BackClickListener(SettingFragment settingFragment) {
    this.settingFragment = settingFragment;
  }


  @Override
  public boolean handleClick(View v) {
    settingFragment.getActivity().onBackPressed();
    return false;
  }

}
