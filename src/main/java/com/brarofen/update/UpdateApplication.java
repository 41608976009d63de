package com.brarofen.update;

import android.app.Application;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.update.toolkit.UpdateHelper;

import java.lang.reflect.ParameterizedType;

/**
 * Application base for apps that update themselves through the service S: it registers S with
 * UpdateHelper, starts it in the main process to check for an update, and holds the app's update
 * params.
 */
public abstract class UpdateApplication<S extends LocalUpdateService> extends Application {

  private LocalUpdateService.UpdateParams updateParams;

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate() {
    super.onCreate();
    // S is read from the direct superclass's type argument. A subclass must extend
    // UpdateApplication<Concrete> directly. Otherwise the cast to ParameterizedType or Class
    // fails.
    UpdateHelper.setServiceClass((Class<S>) ((ParameterizedType) getClass().getGenericSuperclass())
        .getActualTypeArguments()[0]);
    // Only the main process, whose name equals the package name, starts the check. Other processes
    // just register the class.
    if (getPackageName().equals(SystemUtil.getProcessName(this))) {
      UpdateHelper.startUpdateService(this, getUpdateParams());
    }
  }

  protected LocalUpdateService.UpdateParams createUpdateParams() {
    return getDefaultUpdateParams();
  }

  /** The check names this package, as a non-OEM build. */
  protected LocalUpdateService.UpdateParams getDefaultUpdateParams() {
    LocalUpdateService.UpdateParams params = new LocalUpdateService.UpdateParams();
    params.checkUpdateProtocol.appName = getPackageName();
    params.checkUpdateProtocol.isOem = false;
    return params;
  }

  public LocalUpdateService.UpdateParams getUpdateParams() {
    // Created once and reused. Override createUpdateParams to change it.
    if (updateParams == null) {
      updateParams = createUpdateParams();
    }
    return updateParams;
  }
}
