/*
 * Full-screen activity that plays one video. It takes a Page handed over through ObjectHolder,
 * registers it, and shows a VideoPlayFragment built from the page URL and two intent extras,
 * finishing early when any of these is missing.
 */
package com.brarofen.nirvana.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.brarofen.nirvana.EntityListPage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.navigation.ObjectHolder;
import com.brarofen.nirvana.fragment.VideoPlayFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.NirvanaItem;

public class VideoPlayActivity extends NirvanaActivity {

  public static Page<NirvanaItem> createPage(NirvanaItem entity) {
    // The page URL is a fixed video prefix plus the entity name, so entities with the same name
    // share one key in loadPage.
    return new EntityListPage<NirvanaItem>(entity, "nirvana://video/" + entity.getName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 全屏播放, 隐藏状态栏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Page<NirvanaItem> page = (Page) Nirvana.get(ObjectHolder.class).takeFrom(getIntent().getExtras());
    if (page == null) {
      finish();
      return ;
    }
    // Registering the page means onDestroy releases it; if a page with the same URL is already
    // held, that earlier page stays the stored one.
    loadPage(page);

    String protocol = getIntent().getStringExtra("modelId");
    String url = getIntent().getStringExtra("videoUrl");
    // modelId only has to be present and may be empty, while videoUrl must be non-empty.
    if (protocol == null || TextUtils.isEmpty(url)) {
      finish();
      return ;
    }

    VideoPlayFragment newFragment = VideoPlayFragment.newInstance(page.getCurrentUrl(), protocol, url);
    getSupportFragmentManager()
        .beginTransaction()
        .replace(android.R.id.content, newFragment)
        .commitAllowingStateLoss();

  }
}
