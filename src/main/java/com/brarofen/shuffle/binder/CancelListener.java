/*
 * Negative-button handler of the URL confirmation dialog that only dismisses the dialog.
 */
package com.brarofen.shuffle.binder;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
  final ActionBinder binder;

  CancelListener(ActionBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
