package com.brarofen.shuffle.activity;

import android.os.Bundle;

import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.shuffle.fragment.FeedFragment;

/**
 * The launcher: hosts the feed list, loaded from the feed API. Extras (from a push:
 * "launch_from", "launch_keyword") are handed on as the fragment's arguments.
 */
public class FeedActivity extends NirvanaActivity {

  public static final String FEED_URL = "http://api.example/api/v1/feeds.proto";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState != null) {
      return;
    }
    Bundle args = new Bundle();
    if (getIntent().getExtras() != null) {
      // Copied first, so a caller's own api_url extra is always replaced by FEED_URL.
      args.putAll(getIntent().getExtras());
    }
    args.putString("api_url", FEED_URL);
    FeedFragment fragment = new FeedFragment();
    fragment.setArguments(args);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
