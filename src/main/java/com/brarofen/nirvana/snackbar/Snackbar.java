package com.brarofen.nirvana.snackbar;

import android.view.View;
import android.widget.Toast;

/**
 * A short message over a view; duration -1 is short, any other value long.
 */
public class Snackbar {

  private final Toast toast;

  private Snackbar(Toast toast) {
    this.toast = toast;
  }

  public static Snackbar make(View view, String text, int duration) {
    // Backed by a Toast, so it is not attached to the view; only the view's context is used.
    return new Snackbar(Toast.makeText(view.getContext(), text,
        duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));
  }

  public void show() {
    toast.show();
  }
}
