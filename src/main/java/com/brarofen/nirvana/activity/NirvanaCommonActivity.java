/*
 * Hosts a NirvanaTabFragment in the content container and passes it arguments built from the
 * launching intent's data URI and extras.
 */
package com.brarofen.nirvana.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarofen.base.utils.UrlExtractor;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;

import java.util.Set;

public class NirvanaCommonActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NirvanaTabFragment fragment = new NirvanaTabFragment();
    Bundle args = argumentsFrom(getIntent());
    if (getIntent() != null && getIntent().getExtras() != null) {
      // Extras are added after the URI values, so an extra with the same key overrides a query
      // parameter.
      args.putAll(getIntent().getExtras());
    }
    fragment.setArguments(args);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }

  private Bundle argumentsFrom(Intent intent) {
    Bundle args = new Bundle();
    // Each query parameter becomes a string argument, so a query of tab=2 gives tab → "2", and the
    // whole data string is stored as api_url; with no data, the Bundle is empty.
    if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
      String dataString = intent.getDataString();
      Uri uri = Uri.parse(dataString);
      Set<String> queryParams = UrlExtractor.getQueryParameterNames(uri);
      for (String key : queryParams) {
        args.putString(key, uri.getQueryParameter(key));
      }
      args.putString("api_url", dataString);
    }
    return args;
  }
}
