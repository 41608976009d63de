/*
 * Hands bound clients the running LocalUpdateService instance, so they can call its methods
 * directly.
 */
package com.brarofen.update;

import android.os.Binder;

public class UpdateBinder extends Binder {

  private final LocalUpdateService service;

  public UpdateBinder(LocalUpdateService service) {
    this.service = service;
  }

  public LocalUpdateService getService() {
    return service;
  }
}
