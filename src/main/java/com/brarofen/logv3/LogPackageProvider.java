package com.brarofen.logv3;

import android.content.Context;

import com.brarofen.logv3.LogSender.SenderPolicyModel;
import com.brarofen.logv3.model.packages.CommonPackage;
import com.brarofen.logv3.model.packages.DevicePackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;

/**
 * Supplies the app's log envelope (ids, client, device, network, account, time) and the send
 * policies to the {@link LogSender}.
 */
public interface LogPackageProvider {

  String getProtocolVersion();

  String getDataVersion();

  DevicePackage buildDevicePackage(Context context);

  CommonPackage buildCommonPackage(Context context);

  /**
   * Returns the package to use from now on; the sender replaces its own with it.
   */
  CommonPackage updateLaunchSource(LaunchSourcePackage lsp, CommonPackage cp);

  /**
   * Called for every event before it is stamped.
   */
  CommonPackage updateCommonPackage(Context context, CommonPackage cp);

  /**
   * May return null; the sender then skips the callback.
   */
  LogCallback getLogCallback();

  /**
   * Both policies are read once, when the sender is built.
   */
  SenderPolicyModel getRealTimePolicy();

  SenderPolicyModel getSchedulePolicy();
}
