/*
 * Calls ShareDataLoader.share directly against the stub ContentServer, with only an
 * HttpResponseConverter registered in Nirvana. The listener records one event per loaded item
 * (content type, share platform and link), or "error". share() then polls while running the main
 * looper until an event appears. The tests check that item 1001 yields five entries, including a
 * Weibo one with the preview link, and that the request carries shareType=ITEM. They also check
 * that a server 500 reaches onLoadError.
 */
package com.brarofen.shuffle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.shuffle.HttpResponseConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ShareDataLoaderTest {

  /**
   * Filled by the listener and read by the assertions; JUnit makes a new test instance per test,
   * so each test starts with an empty list.
   */
  private final List<String> events = new ArrayList<String>();

  @Before
  public void setUp() {
    ContentServer.start();
    ContentServer.reset();
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    GlobalConfig.setAppRootDir(app.getCacheDir());
    Nirvana.init(app, new ServiceLocator().register(new HttpResponseConverter()));
  }

  private void share(String id) throws InterruptedException {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EntityModel item = new EntityModel(new Entity.Builder().id(Long.valueOf(id)).id_string(id).build());
    new ShareDataLoader().share(activity, ShareTypeEnum.ShareType.ITEM, null, item, null,
        new DataLoadListener<EntityModel>() {
          @Override public void onLoadStart(Op op) { }
          @Override public void onLoadSuccess(Op op, PageResult<EntityModel> result) {
            for (EntityModel m : result.items) {
              events.add(m.getContentType() + " " + m.getEntity().share_detail.share_platform + " " + m.getEntity().share_detail.link);
            }
          }
          @Override public void onLoadError(Op op, Exception e) {
            events.add("error");
          }
        });
    // Stops at the first recorded event, or after 500 rounds of 10 ms.
    for (int i = 0; i < 500 && events.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void loadsTheItemsShareDetailsPerPlatform() throws Exception {
    share("1001");
    assertEquals(5, events.size());
    assertTrue(events.contains("SHARE WEIBO http://www.share-host.example/items/preview/1001?client=shuffle"));
    // After reset, the first recorded request is the share content request made by share().
    assertTrue(ContentServer.requests().get(0).contains("shareType=ITEM"));
  }

  @Test
  public void failedLoadReachesTheListener() throws Exception {
    ContentServer.failNext("/api/v1/share/getcontent.proto", 500);
    share("1004");
    // A failed load gives exactly one "error" event and no item entries.
    assertEquals("[error]", events.toString());
  }
}
