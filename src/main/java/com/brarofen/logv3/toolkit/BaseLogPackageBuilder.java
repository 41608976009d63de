/*
 * Supplies the default package-building logic for log reporting. It reads device details from
 * build constants and system utilities, builds a common package of id and client info, and
 * refreshes time, network and account data on each update. Subclasses provide identity, product,
 * source and account values through the abstract getters. buildCommonPackage creates a base with
 * zero timestamps. updateCommonPackage starts from it, stamps the current clocks, network and
 * account, and fills the id or client package only when absent. Sending policies are fixed to
 * real-time or to a schedule whose interval subclasses may override.
 */
package com.brarofen.logv3.toolkit;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.brarofen.base.storage.StorageManager;
import com.brarofen.base.utils.FileUtil;
import com.brarofen.base.utils.LauncherUtil;
import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.logv3.LogCallback;
import com.brarofen.logv3.LogPackageProvider;
import com.brarofen.logv3.LogSender.SenderPolicyModel;
import com.brarofen.logv3.LogSender.TimePolicy;
import com.brarofen.logv3.model.packages.AccountPackage;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.logv3.model.packages.CommonPackage;
import com.brarofen.logv3.model.packages.DevicePackage;
import com.brarofen.logv3.model.packages.IdPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.NetworkPackage;
import com.brarofen.logv3.model.packages.TimePackage;

import java.util.List;

/**
 * A abstract base {@link LogPackageProvider} class.
 * 
 */
public abstract class BaseLogPackageBuilder implements LogPackageProvider {

  /**
   * Protocol and data versions are both fixed at "2"; subclasses override these methods to report
   * others.
   */
  @Override
  public String getProtocolVersion() {
    return "2";
  }

  @Override
  public String getDataVersion() {
    return "2";
  }

  /**
   * Builds a {@code DevicePackage} object for the given context.
   * @param context The {@link android.content.Context} to be used.
   * @return The corresponding {@code DevicePackage} object.
   */
  @Override
  public DevicePackage buildDevicePackage(Context context) {
    DevicePackage.Builder builder = new DevicePackage.Builder();
    // Every device field is read fresh on each call; CODENAME is recorded as the ROM version and
    // DISPLAY as the ROM name.
    builder.os("android").os_version(Build.VERSION.RELEASE).sdk_int(Build.VERSION.SDK_INT)
        .model(Build.MODEL).brand(Build.BRAND).rom_version(Build.VERSION.CODENAME)
        .rom_name(Build.DISPLAY).launcher_name(LauncherUtil.getDefaultLauncher(context))
        .cpu(SystemUtil.getCPU()).screen(SystemUtil.getScreenResolution(context))
        .mac(SystemUtil.getMacAddress(context)).imei(SystemUtil.getImei(context))
        .imsi(SystemUtil.getImsi(context)).android_id(SystemUtil.getAndroidId(context))
        .memory_size(SystemUtil.getTotalInternalMemorySize());

    // Storage sizes are optional: a null or empty directory list leaves both sdcard fields unset,
    // one entry sets only sdcard1_size, and entries past the second are ignored.
    List<String> externalStorageDirectories = StorageManager.getInstance()
        .getExternalStorageDirectories();
    if (externalStorageDirectories != null) {
      if (!externalStorageDirectories.isEmpty()) {
        builder.sdcard1_size(FileUtil.getAllBytes(externalStorageDirectories.get(0)));
      }
      if (externalStorageDirectories.size() > 1) {
        builder.sdcard2_size(FileUtil.getAllBytes(externalStorageDirectories.get(1)));
      }
    }
    return builder.build();
  }

  /**
   * Subclass hooks supplying identity, product, install sources and account values; they are
   * called on each build or update, not cached here.
   */
  protected abstract String getUdid();

  protected abstract ClientPackage.Product getProduct();

  protected abstract String getFirstSource();

  protected abstract String getLastSource();

  protected abstract String getUid();

  protected abstract String getTelephone();

  protected abstract String getEmail();

  /**
   * Builds a {@code CommonPackage} object for the given context.
   * @param context The {@link android.content.Context} to be used.
   * @return The corresponding {@code CommonPackage} object.
   */
  @Override
  public CommonPackage buildCommonPackage(Context context) {
    CommonPackage.Builder builder = new CommonPackage.Builder();
    builder.id_package(buildIdPackage());
    builder.client_package(buildClientPackage(context));
    // Timestamps start at zero here; updateCommonPackage replaces them with the real clocks when
    // it refreshes the package.
    builder.time_package(new TimePackage.Builder().local_elapsed_time(0L).local_timestamp(0L)
        .build());
    return builder.build();
  }

  private IdPackage buildIdPackage() {
    IdPackage.Builder id_package = new IdPackage.Builder();
    // udid(...) runs before its argument is evaluated, so identity reads the udid field just set
    // and both hold the same value.
    id_package.udid(getUdid()).identity(id_package.udid);
    return id_package.build();
  }

  private ClientPackage buildClientPackage(Context context) {
    ClientPackage.Builder builder = new ClientPackage.Builder();
    // Platform is tablet or phone depending on the device check; language is always SIMPLE_CHINESE
    // regardless of the locale recorded alongside it.
    builder.product(getProduct())
        .platform(
            SystemUtil.isDeviceTablet(context) ? ClientPackage.Platform.ANDROID_TABLET
                : ClientPackage.Platform.ANDROID_PHONE).first_source(getFirstSource())
        .last_source(getLastSource()).locale(SystemUtil.getLocale(context).toString())
        .language(ClientPackage.Language.SIMPLE_CHINESE)
        .version_name(SystemUtil.getVersionName(context))
        .version_code(SystemUtil.getVersionCode(context));

    return builder.build();
  }

  @Override
  public CommonPackage updateLaunchSource(LaunchSourcePackage lsp, CommonPackage cp) {
    // Starts from cp's fields and replaces only the launch source package.
    CommonPackage.Builder builder = new CommonPackage.Builder(cp);
    builder.launch_source_package(lsp);
    return builder.build();
  }

  @Override
  public CommonPackage updateCommonPackage(Context context, CommonPackage cp) {
    CommonPackage.Builder builder = new CommonPackage.Builder(cp);
    // Each update stamps both clocks at call time: elapsedRealtime for time since boot and
    // currentTimeMillis for wall-clock time.
    builder.time_package(new TimePackage.Builder().local_elapsed_time(SystemClock.elapsedRealtime())
        .local_timestamp(System.currentTimeMillis()).build());
    // buildNetworkPackage returns an unfinished builder so the ISP can be added before build.
    builder.network_package(buildNetworkPackage(context)
        .isp(NetworkUtil.getISP(context)).build());
    builder.account_package(new AccountPackage.Builder().uid(getUid())
        .telephone(getTelephone()).email(getEmail()).build());
    // Id and client packages are filled only when cp lacks them, so a package from
    // buildCommonPackage keeps its original values; any built here use the current context.
    if (builder.id_package == null) {
      builder.id_package(buildIdPackage());
    }
    if (builder.client_package == null) {
      builder.client_package(buildClientPackage(context));
    }
    return builder.build();
  }

  @Override
  public LogCallback getLogCallback() {
    // Null means no callback; subclasses override to supply one.
    return null;
  }

  @Override
  public SenderPolicyModel getRealTimePolicy() {
    // The real-time policy carries interval 0, while the schedule policy takes its interval from
    // getScheduleIntervalMillis.
    return new SenderPolicyModel(TimePolicy.REAL_TIME, 0);
  }

  @Override
  public SenderPolicyModel getSchedulePolicy() {
    return new SenderPolicyModel(TimePolicy.SCHEDULE, getScheduleIntervalMillis());
  }

  /**
   * Returns the delay for scheduling as milliseconds.
   * Defaults to 1 hour.
   * @return The delay for scheduling as milliseconds.
   */
  protected long getScheduleIntervalMillis() {
    // 1 × 60 × 60 × 1000 = 3,600,000 ms; the int product fits and then widens to long.
    return 1 * 60 * 60 * 1000;
  }
  
  private static NetworkPackage.Builder buildNetworkPackage(Context context) {
    NetworkPackage.Builder networkBuilder = new NetworkPackage.Builder();
    // [0] is the connection type, [1] the mobile sub type.
    int[] networkTypeInfo = NetworkUtil.getNetworkTypeInfo(context);
    // Type code 0 becomes MOBILE and 1 becomes WIFI; any other value, such as -1, becomes
    // UNKNOWN_TYPE.
    switch (networkTypeInfo[0]) {
      case 0:
        networkBuilder.type(NetworkPackage.Type.MOBILE);
        break;
      case 1:
        networkBuilder.type(NetworkPackage.Type.WIFI);
        break;
      default:
        networkBuilder.type(NetworkPackage.Type.UNKNOWN_TYPE);
        break;
    }
    // The subtype is mapped independently of the type, so a Wi-Fi connection still gets whatever
    // code element 1 carries. For example, 13 becomes LTE, while 0 or anything outside 1–15
    // becomes UNKNOWN.
    switch (networkTypeInfo[1]) {
      case 3:
        networkBuilder.sub_type(NetworkPackage.Subtype.UMTS);
        break;
      case 8:
        networkBuilder.sub_type(NetworkPackage.Subtype.HSDPA);
        break;
      case 9:
        networkBuilder.sub_type(NetworkPackage.Subtype.HSUPA);
        break;
      case 10:
        networkBuilder.sub_type(NetworkPackage.Subtype.HSPA);
        break;
      case 15:
        networkBuilder.sub_type(NetworkPackage.Subtype.HSPAP);
        break;
      case 13:
        networkBuilder.sub_type(NetworkPackage.Subtype.LTE);
        break;
      case 5:
        networkBuilder.sub_type(NetworkPackage.Subtype.EVDO_0);
        break;
      case 6:
        networkBuilder.sub_type(NetworkPackage.Subtype.EVDO_A);
        break;
      case 12:
        networkBuilder.sub_type(NetworkPackage.Subtype.EVDO_B);
        break;
      case 14:
        networkBuilder.sub_type(NetworkPackage.Subtype.EHRPD);
        break;
      case 7:
        networkBuilder.sub_type(NetworkPackage.Subtype.CDMA_1xRTT);
        break;
      case 4:
        networkBuilder.sub_type(NetworkPackage.Subtype.CDMA);
        break;
      case 11:
        networkBuilder.sub_type(NetworkPackage.Subtype.IDEN);
        break;
      case 2:
        networkBuilder.sub_type(NetworkPackage.Subtype.EDGE);
        break;
      case 1:
        networkBuilder.sub_type(NetworkPackage.Subtype.GPRS);
        break;
      default:
        networkBuilder.sub_type(NetworkPackage.Subtype.UNKNOWN);
        break;
    }
    return networkBuilder;
  }
}
