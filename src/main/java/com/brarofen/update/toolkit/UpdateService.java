/*
 * Update service that, when message 4 arrives and no listener is attached, posts a notification
 * whose intent sends the installer path to RemoteUpdateService. That notification is subject to
 * the non-forced priority and three-day rule. Every message then goes on to the base class
 * handling.
 */
package com.brarofen.update.toolkit;

import android.content.Intent;
import android.os.Message;

import com.brarofen.update.LocalUpdateService;
import com.brarofen.update.RemoteUpdateService;

public class UpdateService extends LocalUpdateService {

  @Override
  protected void handleMessage(Message message) {
    // Without an attached listener, offer the update as a notification.
    if (message.what == 4 && getListener() == null) {
      Intent intent =
          ApkInstaller.createInstallIntent(getApplicationContext(), RemoteUpdateService.class, getInstallerPath());
      UpdateHelper.showUpdateNotification(getApplicationContext(), intent, getUpdateInfo(), false);
    }
    super.handleMessage(message);
  }
}
