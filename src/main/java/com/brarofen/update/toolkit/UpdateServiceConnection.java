/*
 * Links UpdateClient to the bound service. On connection it stores the service taken from the
 * binder, registers the client as listener and starts a check. On disconnect it only clears the
 * reference, leaving the step and the dialogs as they are.
 */
package com.brarofen.update.toolkit;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brarofen.update.UpdateBinder;

class UpdateServiceConnection implements ServiceConnection {

  final UpdateClient client;

  UpdateServiceConnection(UpdateClient updateClient) {
    this.client = updateClient;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder) {
    client.service = ((UpdateBinder) binder).getService();
    client.service.addListener(client);
    client.service.checkUpdate();
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName) {
    client.service = null;
  }
}
