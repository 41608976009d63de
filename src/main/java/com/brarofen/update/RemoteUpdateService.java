package com.brarofen.update;

import android.app.IntentService;
import android.content.Intent;

import com.brarofen.update.toolkit.ApkInstaller;

/**
 * Started from the update notification (action com.brarofen.update.toolkit.install): installs the
 * APK at the FILE_PATH extra.
 */
public class RemoteUpdateService extends IntentService {

  public RemoteUpdateService() {
    super("RemoteUpdateService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Other actions are ignored. The work runs on the IntentService worker thread.
    if (intent != null && "com.brarofen.update.toolkit.install".equals(intent.getAction())) {
      ApkInstaller.installIfExists(this, intent.getStringExtra("FILE_PATH"));
    }
  }
}
