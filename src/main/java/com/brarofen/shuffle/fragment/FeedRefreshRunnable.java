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
      // The page shown is handed to the list again, in place: no new page and no request.
      feedFragment.page.clear();
      feedFragment.page.reload();
    }
  }
}
