package com.brarofen.shuffle.card;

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
    this.binder.getView().setVisibility(0);
  }
}
