/*
 * Positive-button handler of the redirect dialog that launches the intent chosen by
 * RedirectClickListener.
 */
package com.brarofen.shuffle.binder;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarofen.shuffle.ActivityLauncher;

class OpenIntentListener implements DialogInterface.OnClickListener {
  final ActionBinder binder;
  final Intent intent;

  OpenIntentListener(ActionBinder binder, Intent intent) {
    this.binder = binder;
    this.intent = intent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The launch goes through ActivityLauncher.startActivitySafely using the binder's context.
    ActivityLauncher.startActivitySafely(binder.getContext2(), intent);
  }
}
