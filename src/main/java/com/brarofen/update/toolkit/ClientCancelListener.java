/*
 * Stops the update client when its checking dialog is cancelled, which releases the service
 * binding and the dialogs.
 */
package com.brarofen.update.toolkit;

import android.content.DialogInterface;

class ClientCancelListener implements DialogInterface.OnCancelListener {

  final UpdateClient client;

  ClientCancelListener(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface) {
    client.stop();
  }
}
