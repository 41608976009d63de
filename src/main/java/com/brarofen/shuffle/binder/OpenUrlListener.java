/*
 * Positive-button handler of the URL dialog that opens the action URL of the binder's bound model.
 */
package com.brarofen.shuffle.binder;

import android.content.DialogInterface;

import com.brarofen.shuffle.ActivityLauncher;

class OpenUrlListener implements DialogInterface.OnClickListener {
  final ActionBinder binder;

  OpenUrlListener(ActionBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The URL is read at click time from the binder rather than captured when the listener is
    // made.
    ActivityLauncher.openUrl(binder.getContext2(), binder.getModel().getAction().getUrl());
  }
}
