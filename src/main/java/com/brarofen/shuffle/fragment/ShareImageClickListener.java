/*
 * Save-image handler for the feed. Each click asks the image loader for the image under bitmapKey
 * and hands it an ImageLoadCallback that holds this listener, so later steps can reach the
 * fragment and the key.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.shuffle.detail.BitmapCallback;
import com.brarofen.shuffle.detail.ImageLoader;

class ShareImageClickListener extends ThrottledClickListener {

  String bitmapKey;
  final FeedFragment feedFragment;

  public ShareImageClickListener(FeedFragment feedFragment, String str) {
    this.feedFragment = feedFragment;
    this.bitmapKey = str;
  }


  @Override
  public boolean handleClick(View v) {
    BitmapCallback callback = new ImageLoadCallback(this);
    // The feed fragment's handler is passed to the loader together with the callback.
    ImageLoader.loadImageOn(bitmapKey, false, callback, feedFragment.handler);
    return false;
  }

}
