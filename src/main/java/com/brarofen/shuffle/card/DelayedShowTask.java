/*
 * Runnable posted by VideoBinder that makes the bound card view visible once its delay has passed.
 */
package com.brarofen.shuffle.card;

import android.view.View;

class DelayedShowTask implements Runnable
{
  final VideoBinder binder;

  DelayedShowTask(VideoBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public void run()
  {
    this.binder.getView().setVisibility(View.VISIBLE);
  }
}
