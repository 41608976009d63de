/*
 * Drives an app card against an installed package, with the app manager, download and install
 * services and the card framework wired up together. A card is bound to an item whose app detail
 * names that package. The test then checks that the action button shows the open label and that
 * tapping it starts the package's launcher activity. The shadow package manager supplies the
 * installed package and its launcher, so both the label and the launch have something to resolve.
 */
package com.brarofen.nirvana.appcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.brarofen.appmanager.AppManager;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.CoreModule;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.CardView;
import com.brarofen.shuffle.ShuffleConfig;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallButtonTest {
  private static final String PACKAGE = "com.zhihu.daily.android";

  @Test
  public void installedAppShowsOpenAndATapLaunchesIt() {
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.versionCode = 1;
    shadowOf(app.getPackageManager()).installPackage(info);
    ComponentName launcher = new ComponentName(PACKAGE, PACKAGE + ".Main");
    // Adds a launcher activity with a MAIN/LAUNCHER filter that a launch intent for the package
    // can resolve to; the final assertion expects exactly this component.
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
    IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
    main.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
    // The executor runs each task at once on the calling thread, so work the app manager submits
    // through it is finished before the call returns and needs no waiting.
    AppManager.init(app, new Executor() {
      @Override public void execute(Runnable command) {
        command.run();
      }
    }, new ShuffleConfig(app));
    AppManager appManager = AppManager.getInstance();
    DownloadManager downloads =
        DownloadManager.builder().setAppManager(appManager).setContext(app).build();
    AppInstaller installer = new AppInstaller(app, downloads, EventBus.getDefault(), appManager);
    // Nirvana gets the app manager, the event bus, a task manager over the same download and
    // install services, and a logger, all registered through one CoreModule.
    Nirvana.init(app, new CoreModule().register(appManager).register(EventBus.getDefault())
        .register(new AppTaskManager(downloads, EventBus.getDefault(), installer, appManager))
        .registerClass(Logger.class, new Logger(app,
            new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null))));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // The instance initializer sets the item's fields; index 33 matches the type passed to the
    // factory below.
    BaseItem item = new BaseItem() {
      {
        index = 33;
        title = "每日阅读";
        appDetail = new AppDetail() {
          @Override public boolean isAd() { return false; }
          @Override public String getDescription() { return null; }
          @Override public String getDetailParam() { return null; }
          @Override public int getApkSize() { return 0; }
          @Override public String getDownloadUrl() { return null; }
          // Matches the versionCode given to the installed package above.
          @Override public int getVersionCode() { return 1; }
          @Override public String getMd5() { return null; }
          @Override public String getTitle() { return "每日阅读"; }
          @Override public String getPackageName() { return PACKAGE; }
          @Override public AppPlatform getPlatform() { return AppPlatform.ANDROID; }
        };
      }
    };
    CardPresenter card = new CardViewHolderFactory().create(new CardView(activity), 33, new CardState());
    card.bindModel(item);
    // Advances the main looper by one second so that work posted during the bind runs before the
    // label is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TextView button = (TextView) card.getView().findViewById(R.id.action_button);
    assertEquals("打开", button.getText().toString());

    button.performClick();
    assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
  }
}
