/*
 * Runs when the install prompt is cancelled. It records the offered version and the current time
 * as the last prompt, which shouldShowUpdate uses to hold back repeat notifications, and then
 * stops the client.
 */
package com.brarofen.update.toolkit;

import android.content.DialogInterface;

class SkipVersionCancelListener implements DialogInterface.OnCancelListener {

  final UpdateClient client;

  SkipVersionCancelListener(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface) {
    UpdateHelper.recordUpdateCheck(client.service.getUpdateInfo().getVersion());
    client.stop();
  }
}
