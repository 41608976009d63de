/*
 * Throttled click handler that forwards a tap to the host activity's back-press handling, and
 * skips the call when the fragment has no activity.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class BackPressClickListener extends ThrottledClickListener {

  final NirvanaFragment fragment;

  BackPressClickListener(NirvanaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleClick(View v) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().onBackPressed();
    }
    return false;
  }
}
