package com.brarofen.shuffle.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.easeui.utils.EaseChatHelper;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.view.SettingView;
import com.brarofen.update.toolkit.UpdateClient;

/**
 * Settings screen. The push, debug and stats entries appear only in debug builds, and all menu
 * rows share one click listener.
 */
public class SettingFragment extends NirvanaFragment {

  /**
   * Created lazily by checkUpdate and stopped and cleared in onDestroyView, so at most one update
   * client runs per view.
   */
  private UpdateClient updateClient;

  EaseChatHelper chatHelper;

  @Override
  protected void onViewInflated(View view, Bundle savedInstanceState) {
    super.onViewInflated(view, savedInstanceState);
    chatHelper = new EaseChatHelper(getActivity());
    View.OnClickListener clickListener = new SettingMenuClickListener(this);

    view.findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    view.findViewById(R.id.feedback).setOnClickListener(clickListener);
    view.findViewById(R.id.check_update).setOnClickListener(clickListener);
    view.findViewById(R.id.share).setOnClickListener(clickListener);
    view.findViewById(R.id.intellectual_property).setOnClickListener(clickListener);

    // The row stays bound and shows the stored state even when it is hidden, so toggling
    // visibility needs no extra setup.
    SettingView pushSetting = (SettingView) view.findViewById(R.id.push_setting);
    pushSetting.setVisibility(GlobalConfig.isDebug() ? View.VISIBLE : View.GONE);
    pushSetting.setOnClickListener(clickListener);
    pushSetting.setChecked(ShuffleApplication.getInstance().getSettings().isPushEnabled());

    SettingView debugSetting = (SettingView) view.findViewById(R.id.debug_setting);
    debugSetting.setVisibility(GlobalConfig.isDebug() ? View.VISIBLE : View.GONE);
    debugSetting.setOnClickListener(clickListener);
    debugSetting.setChecked(ShuffleApplication.getInstance().getSettings().isDebugEnabled());

    SettingView statEntry = (SettingView) view.findViewById(R.id.stat);
    statEntry.setVisibility(GlobalConfig.isDebug() ? View.VISIBLE : View.GONE);
    statEntry.setOnClickListener(clickListener);

    // A missing package name only leaves the version label unset; inflation carries on and the
    // background is still applied.
    Context context = getActivity();
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      ((TextView) view.findViewById(R.id.version)).setText(packageInfo.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    view.setBackgroundColor(ShuffleApplication.getInstance().getBackgroundColor());
  }

  @Override
  public void onDestroyView() {
    if (updateClient != null) {
      updateClient.stop();
      updateClient = null;
    }
    super.onDestroyView();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_setting;
  }

  /**
   * Reuses the existing client, so repeated taps call start again on the same instance instead of
   * creating new ones.
   */
  final void checkUpdate() {
    if (updateClient == null) {
      updateClient = new UpdateClient();
    }
    updateClient.start(getActivity(), ShuffleApplication.getInstance().getUpdateParams());
  }
}
