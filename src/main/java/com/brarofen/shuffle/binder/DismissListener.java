/*
 * Negative-button handler of the redirect confirmation dialog that only dismisses the dialog.
 */
package com.brarofen.shuffle.binder;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
  final ActionBinder binder;

  DismissListener(ActionBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
