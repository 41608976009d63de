/*
 * Callbacks for logged clicks, card displays and a reset of log state.
 */
package com.brarofen.logv3.toolkit;

import android.view.View;

public interface LogEventListener {

  public void onLogClick(View view);

  public void onLogCardShow(View view);

  public void onLogReset();

}
