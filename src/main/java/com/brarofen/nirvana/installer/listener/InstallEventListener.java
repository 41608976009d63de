package com.brarofen.nirvana.installer.listener;

import com.brarofen.nirvana.installer.install.InstallTaskInfo;

/**
 * Told each time the install task of a package changes state or progress.
 */
public interface InstallEventListener {

  /**
   * Listeners added to AppInstaller get every package's events, so check the package name.
   */
  void onEvent(InstallTaskInfo info);
}
