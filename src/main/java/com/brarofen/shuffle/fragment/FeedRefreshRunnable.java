package com.brarofen.shuffle.fragment;

class FeedRefreshRunnable implements Runnable{

  final FeedFragment feedFragment;

  FeedRefreshRunnable(FeedFragment feedFragment) {
    this.feedFragment = feedFragment;
  }


  @Override
  public void run() {
    // The color changes even when there is no page to reload.
    feedFragment.advanceColor();
    if (feedFragment.page != null) {
      // Clearing before reloading drops the old items, so the reload starts again from the first
      // page.
      feedFragment.page.clear();
      feedFragment.page.reload();
    }
  }
}
