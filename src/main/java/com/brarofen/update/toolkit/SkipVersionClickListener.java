/*
 * Handles the decline button of the install prompt. It dismisses the prompt and records the
 * offered version and time, so shouldShowUpdate holds that version back for three days. It then
 * stops the client.
 */
package com.brarofen.update.toolkit;

import android.content.DialogInterface;

class SkipVersionClickListener implements DialogInterface.OnClickListener {

  final UpdateClient client;

  SkipVersionClickListener(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    UpdateHelper.recordUpdateCheck(client.service.getUpdateInfo().getVersion());
    client.stop();
  }
}
