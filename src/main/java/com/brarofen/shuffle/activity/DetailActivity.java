package com.brarofen.shuffle.activity;

import android.os.Bundle;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.fragment.DetailPagerFragment;

/**
 * Hosts the detail pager. Its extras become the pager's arguments: "position", and "id_list" or,
 * from DetailOpenListener, the feed page kept in the page store, whose item ids are taken.
 */
public class DetailActivity extends NirvanaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity gets its pager back from the fragment manager.
    if (savedInstanceState != null) {
      return;
    }
    Bundle args = new Bundle();
    if (getIntent().getExtras() != null) {
      args.putAll(getIntent().getExtras());
    }
    if (!args.containsKey("id_list")) {
      Page<EntityModel> page = (Page<EntityModel>) ShuffleApplication.getInstance().getPageStore().get(args);
      args.putStringArrayList("id_list", DetailPagerFragment.extractIds(page));
    }
    DetailPagerFragment fragment = new DetailPagerFragment();
    fragment.setArguments(args);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
