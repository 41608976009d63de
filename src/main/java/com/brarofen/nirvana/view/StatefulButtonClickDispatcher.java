/*
 * Fans one click out to every non-null listener of the button.
 */
package com.brarofen.nirvana.view;

import android.view.View;

import java.util.ArrayList;

class StatefulButtonClickDispatcher implements View.OnClickListener {

  final StatefulButton button;

  StatefulButtonClickDispatcher(StatefulButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    // Iterating over a copy lets a listener add or remove listeners during dispatch without
    // breaking the loop.
    for (View.OnClickListener listener : new ArrayList<View.OnClickListener>(button.clickListeners)) {
      if (listener != null) {
        listener.onClick(v);
      }
    }
  }
}
