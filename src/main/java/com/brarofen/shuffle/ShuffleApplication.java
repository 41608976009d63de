/*
 * Application subclass that sets process-wide configuration and, in the process named in onCreate,
 * starts the app's services. attachBaseContext records the singleton and installs MultiDex.
 * onCreate sets GlobalConfig and then calls initServices, which builds the download and install
 * chain, registers services with a CompositeModule passed to Nirvana.init, creates CommonPrefs and
 * starts push. The getters expose these objects, a lazily created data cache and an accent color
 * that falls back to the first FeedFragment color.
 */
package com.brarofen.shuffle;

import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import com.easemob.easeui.controller.EaseUI;
import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.config.AppManagerConfig;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.AssetTypefaceManager;
import com.brarofen.nirvana.CommonIntentFactory;
import com.brarofen.nirvana.CompositeModule;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PackageLogger;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.fresco.FrescoInitializer;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.navigation.ObjectHolder;
import com.brarofen.push2.PushConfig;
import com.brarofen.push2.PushManager;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.client.DataApiClient;
import com.brarofen.shuffle.client.StorageCheckerFactory;
import com.brarofen.shuffle.feedback.FeedbackClient;
import com.brarofen.shuffle.fragment.FeedFragment;
import com.brarofen.shuffle.presenter.PresenterFactory;
import com.brarofen.shuffle.push.PushEnabledChecker;
import com.brarofen.shuffle.push.PushHandler;
import com.brarofen.shuffle.util.AppDirs;
import com.brarofen.udid.UDIDUtil;
import com.brarofen.update.LocalUpdateService;
import com.brarofen.update.UpdateApplication;
import com.brarofen.update.toolkit.UpdateService;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ShuffleApplication extends UpdateApplication<UpdateService> {

  /**
   * Set in attachBaseContext, before onCreate. getInstance returns null until then.
   */
  private static ShuffleApplication instance;

  /**
   * Both feedManager and prefs are assigned only in initServices, so in any other process they
   * stay null.
   */
  private ObjectHolder feedManager;
  private CommonPrefs prefs;
  private final FeedbackClient feedback = new FeedbackClient();
  private int accentColor;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // The instance is stored as soon as a context is attached, so getInstance already works while
    // onCreate and initServices run.
    instance = this;
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // 设置全局配置
    GlobalConfig.setAppContext(this);
    GlobalConfig.setDebug(false);
    GlobalConfig.setAppRootDir(AppDirs.getRootDir(this, "shuffle"));

    // 只在主进程中初始化
    if ("com.brarofen.shuffle".equals(SystemUtil.getProcessName(this))) {
      initServices();
    }
  }

  @Override
  protected LocalUpdateService.UpdateParams createUpdateParams() {
    // The default update parameters are reused, with the app name and the OEM flag overridden.
    LocalUpdateService.UpdateParams params = super.getDefaultUpdateParams();
    // 替换应用名称
    params.checkUpdateProtocol.appName = "shuffle";
    params.checkUpdateProtocol.isOem = false;
    return params;
  }

  private void initServices() {
    EaseUI.getInstance().init(this);
    AppManager.init(this, ThreadPool.NORMAL_PRIOR_EXECUTOR, createAppManagerConfig());
    // AppManager.init must run before getInstance. The resulting manager is shared by the download
    // manager, the installer and the task manager built below.
    AppManager appManager = AppManager.getInstance();
    DownloadManager downloadManager = DownloadManager.builder()
        .setAppManager(appManager)
        .setContext(this)
        .build();
    downloadManager.start();
    // The installer and the task manager both use the same DownloadManager, the default EventBus
    // and appManager.
    AppInstaller installer = new AppInstaller(
        this,
        downloadManager,
        EventBus.getDefault(),
        appManager
    );

    AppTaskManager appTaskManager = new AppTaskManager(
        downloadManager,
        EventBus.getDefault(),
        installer,
        appManager
    );

    // Each service is registered as one instance. Only the logger goes through registerClass,
    // under Logger.class explicitly.
    final ServiceLocator serviceLocator = new CompositeModule()
        .register(new PresenterFactory())
        .register(new AssetTypefaceManager(this))
        .register(new CommonIntentFactory())
        .registerClass(Logger.class, new PackageLogger(this, createLogConfig()))
        .register(new HttpResponseConverter())
        .register(EventBus.getDefault())
        .register(appManager)
        .register(downloadManager)
        .register(installer)
        .register(appTaskManager)
        .register(new CategoryCounter(this));

    FrescoInitializer.initialize(this);
    Nirvana.init(this, serviceLocator);

    feedManager = new ObjectHolder();
    prefs = new CommonPrefs();

    // 初始化推送
    PushConfig pushConfig = new PushConfig(2130837876, 2130837870, UDIDUtil.getUDID(this), "normal");
    PushManager.getInstance().init(this, pushConfig, new PushHandler());
    PushManager.getInstance().registerChecker(new PushEnabledChecker(), Integer.valueOf(1));
  }

  private LogConfig createLogConfig() {
    LogConfig config = new LogConfig(
        ClientPackage.Product.SHUFFLE,
        "shuffle",
        new com.brarofen.nirvana.log.AnalyticsTracker(this, "UA-XXXXXXXX-X", "shuffle:/", ""),
        UDIDUtil.getUDID(this),
        null
    );
    return config;
  }

  public static ShuffleApplication getInstance() {
    return instance;
  }

  public ObjectHolder getFeedManager() {
    return feedManager;
  }

  public CommonPrefs getPrefs() {
    return prefs;
  }

  /**
   * Created with the object itself, so unlike prefs it exists in every process.
   */
  public FeedbackClient getFeedback() {
    return feedback;
  }

  public void setAccentColor(int color) {
    accentColor = color;
  }

  public int getAccentColor() {
    // 0 stands for "unset". After setAccentColor(0), the next call stores and returns the parsed
    // FeedFragment.colors[0] instead.
    if (accentColor == 0) {
      accentColor = Color.parseColor(FeedFragment.colors[0]);
    }
    return accentColor;
  }

  private DataApiClient dataCache;

  public synchronized DataApiClient getDataCache() {
    if (dataCache == null) {
      String oldDataCachePath;
      // The cache goes to "<external cache dir>/DataCache" only when the storage check passes and
      // the external cache directory is not null. In every other case it goes to "<app cache
      // dir>/DataCache".
      if (StorageCheckerFactory.create().isAvailable()) {
        File file = SystemUtil.getDeviceExternalCacheDir();
        if (file != null) {
          oldDataCachePath = file.getAbsolutePath() + "/DataCache";
        } else {
          oldDataCachePath = getApplicationContext().getCacheDir() + "/DataCache";
        }
      } else {
        // 如果没有SD卡，用程序data的cache目录
        oldDataCachePath = getApplicationContext().getCacheDir() + "/DataCache";
      }

      // Created once under the lock. Later calls return the same client even if storage
      // availability changes.
      dataCache = new DataApiClient(oldDataCachePath);
    }
    return dataCache;
  }

  private AppManagerConfig createAppManagerConfig() {
    return new ShuffleConfig(this);
  }
}
