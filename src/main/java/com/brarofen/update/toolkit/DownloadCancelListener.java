/*
 * Stops the update client when the download progress dialog is cancelled, which unbinds the
 * service and clears the dialogs.
 */
package com.brarofen.update.toolkit;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {

  final UpdateClient client;

  DownloadCancelListener(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface) {
    client.stop();
  }
}
