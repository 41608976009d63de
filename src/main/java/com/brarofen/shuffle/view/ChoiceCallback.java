/*
 * Callback contract for reporting which child view was selected in a choice layout.
 */
package com.brarofen.shuffle.view;

import android.view.View;

public interface ChoiceCallback
{

  public abstract void onItemSelected(View view, int i, boolean flag, boolean flag1);
}
