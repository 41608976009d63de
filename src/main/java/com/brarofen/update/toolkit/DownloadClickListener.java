/*
 * Handles the confirm button of the install prompt. It sets the client to the download step before
 * requesting the download, so that progress callbacks pass the step check.
 */
package com.brarofen.update.toolkit;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {

  final UpdateClient client;

  DownloadClickListener(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    client.step = Step.DOWNLOAD_AND_INSTALL;
    client.service.downloadUpdate();
  }
}
