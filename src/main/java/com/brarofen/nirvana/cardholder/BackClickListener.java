/*
 * Handles a click by asking the Activity hosting the updater's view to process a back press.
 */
package com.brarofen.nirvana.cardholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class BackClickListener implements View.OnClickListener {
  final EmptyViewUpdater updater;
  
  BackClickListener(EmptyViewUpdater updater){
    this.updater = updater;
  }

  @Override
  public void onClick(View v) {
    // The view's context must be an Activity for the cast below to succeed.
    Context context = updater.getView().getContext();
    ((Activity)context).onBackPressed();
  }

}
