/*
 * Click handler for the list's retry control that asks the fragment's page to retry.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

  final NirvanaListFragment fragment;

  RetryClickListener(NirvanaListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.page.retry();
  }
}
