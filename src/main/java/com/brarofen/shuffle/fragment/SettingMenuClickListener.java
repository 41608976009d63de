/*
 * Single click handler shared by the settings entries, dispatching on the clicked view's id.
 * Toggle entries flip their own checked state and write it to preferences. The other entries open
 * feedback chat, sharing, stats, the update check or an external page. Unknown ids reach default
 * and do nothing.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;
import android.widget.Toast;

import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.shuffle.ActivityLauncher;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.view.SettingView;

class SettingMenuClickListener extends ThrottledClickListener {

  final SettingFragment settingFragment;

  SettingMenuClickListener(SettingFragment settingFragment) {
    this.settingFragment = settingFragment;
  }


  @Override
  public boolean handleClick(View v) {
    switch (v.getId()) {
      case R.id.push_setting:
        SettingView pushSettingView = (SettingView) v;
        // toggle() runs first so that isChecked() reads the new state: an unchecked entry becomes
        // checked and true is stored.
        pushSettingView.toggle();
        ShuffleApplication.getInstance().getPrefs().setPushEnabled(pushSettingView.isChecked());
        break;
      case R.id.feedback:
        // chatHelper is created in onViewInflated, so this entry depends on the fragment's view
        // having been inflated.
        settingFragment.chatHelper.toFeedback();
        break;
      case R.id.debug_setting:
        SettingView debugSettingView = (SettingView) v;
        debugSettingView.toggle();
        ShuffleApplication.getInstance().getPrefs().setDebugEnabled(debugSettingView.isChecked());
        // The debug flag is only stored here, and a toast with the restart message follows.
        Toast.makeText(settingFragment.getActivity(), R.string.restart, Toast.LENGTH_SHORT).show();
        break;
      case R.id.share:
        ActivityLauncher.shareShuffle(settingFragment.getActivity());
        break;
      case R.id.stat:
        ActivityLauncher.openStats(settingFragment.getActivity());
        break;
      case R.id.check_update:
        settingFragment.checkUpdate();
        break;
      case R.id.intellectual_property:
        ActivityLauncher
            .openCampaign(v.getContext(), "http://vendor.example/intellectual_property");
        break;
      default:
        break;
    }
    return false;
  }

}
