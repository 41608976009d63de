/*
 * Drives an interactive update check. start shows a checking dialog and either reuses the
 * connected update service or binds it, and the service callbacks then move the run through
 * asking, downloading and installing. The step field guards every listener callback, so late
 * events from an earlier phase are ignored. Listeners in this package change step and service
 * directly. stop releases everything: it removes the listener, unbinds, dismisses the dialogs and
 * clears the context, so a new run needs another start with a context.
 */
package com.brarofen.update.toolkit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.widget.Toast;

import com.brarofen.update.LocalUpdateService;
import com.brarofen.update.LocalUpdateService.UpdateParams;
import com.brarofen.update.R;
import com.brarofen.update.UpdateListener;
import com.brarofen.update.protocol.UpdateInfo;

public class UpdateClient implements UpdateListener {

  /**
   * Starts at STOP, so callbacks that arrive before start are ignored.
   */
  Step step = Step.STOP;
  private ProgressDialog downloadDialog;
  private ProgressDialog checkDialog;
  /**
   * Last info received, kept even when the callback is ignored, so a later start can replay it at
   * once.
   */
  private UpdateInfo updateInfo;
  private Context context;
  LocalUpdateService service;
  private ServiceConnection connection;

  /**
   * Every part is guarded by a null check, so a second call, as showAlreadyNewest followed by
   * onUpdateInfo makes, finds nothing left to release.
   */
  public void stop() {
    if (service != null) {
      service.removeListener(this);
      // Unbinding needs the context captured by start; both are cleared below.
      if (connection != null && context != null) {
        context.unbindService(connection);
      }
      connection = null;
      service = null;
    }
    if (downloadDialog != null) {
      downloadDialog.dismiss();
      downloadDialog = null;
    }
    if (checkDialog != null) {
      checkDialog.dismiss();
      checkDialog = null;
    }
    step = Step.STOP;
    context = null;
  }

  /**
   * The checking dialog is shown before the service is touched, so its cancel handler can end the
   * run while binding is still pending.
   */
  public void start(Context context, UpdateParams params) {
    step = Step.GET_UPDATE_INFO;
    this.context = context;
    showCheckingDialog();
    // Reuses a service that is already connected; otherwise it binds, and UpdateServiceConnection
    // starts the check once connected.
    if (service != null) {
      service.addListener(this);
      service.checkUpdate();
    } else {
      if (connection == null) connection = new UpdateServiceConnection(this);
      UpdateHelper.bindUpdateService(context, connection, params);
      // Replays info cached from an earlier run without waiting for the binding. A later report
      // for the same run is then ignored, because the step has moved to ASK_INSTALL or STOP.
      if (updateInfo != null) onUpdateInfo(updateInfo);
    }
  }

  @Override
  public void onUpdateInfo(UpdateInfo paramUpdateInfo) {
    // Cached before the step check, so the value survives for the next start.
    this.updateInfo = paramUpdateInfo;
    if (step != Step.GET_UPDATE_INFO) return;
    dismissCheckDialog();
    // Prompts only for valid info that reports a newer version; null or invalid info is handled
    // the same as being up to date.
    if ((paramUpdateInfo != null) && (paramUpdateInfo.isValid()) && (paramUpdateInfo.hasNewVersion())) {
      showAskInstallDialog(paramUpdateInfo);
      return;
    }
    showAlreadyNewest();
    stop();
  }

  @Override
  public void onCheckFailed() {
    if (step != Step.GET_UPDATE_INFO) return;
    dismissCheckDialog();
    showCheckFailed();
    stop();
  }

  @Override
  public void onDownloadProgress(int paramInt) {
    if (step != Step.DOWNLOAD_AND_INSTALL) return;
    dismissCheckDialog();
    showDownloadProgress(paramInt);
  }

  @Override
  public void onDownloadSucceeded(UpdateInfo updateInfo, String path) {
    if (step != Step.DOWNLOAD_AND_INSTALL) return;
    dismissCheckDialog();
    if ((this.downloadDialog != null) && (this.downloadDialog.isShowing())) {
      this.downloadDialog.dismiss();
    }
    this.downloadDialog = null;
    // Install happens only while the run still holds a context. installUpdate must come before
    // stop, because stop sets service to null.
    if (context != null) {
      service.installUpdate();
      stop();
    }
  }

  @Override
  public void onDownloadFailed(boolean paramBoolean) {
    if (step != Step.DOWNLOAD_AND_INSTALL) return;
    dismissCheckDialog();
    showDownloadFailed();
  }

  private void showCheckingDialog() {
    if (context != null && checkDialog == null) {
      checkDialog = new ProgressDialog(context);
      checkDialog.setCancelable(true);
      checkDialog.setMessage(context.getString(R.string.upgrade_checking_update));
      // Style 0 is ProgressDialog's spinner style; the download dialog below uses 1, the
      // horizontal bar.
      checkDialog.setProgressStyle(0);
      checkDialog.setProgress(0);
      checkDialog.setMax(100);
      checkDialog.setOnCancelListener(new ClientCancelListener(this));
      checkDialog.show();
    }
  }

  private void dismissCheckDialog() {
    if (checkDialog != null) {
      checkDialog.dismiss();
      checkDialog = null;
    }
  }

  private void showAskInstallDialog(UpdateInfo updateInfo) {
    if (context != null) {
      // Leaving GET_UPDATE_INFO turns further info and failure callbacks into no-ops while the
      // user decides; the buttons then move the run to download or stop.
      step = Step.ASK_INSTALL;
      new AlertDialog.Builder(context).setTitle(updateInfo.getUpdateTitle())
          .setMessage(updateInfo.getUpdateLog()).setIcon(context.getApplicationInfo().icon)
          .setPositiveButton(R.string.upgrade_force_download_yes, new DownloadClickListener(this))
          .setNegativeButton(R.string.cancel, new SkipVersionClickListener(this))
          .setOnCancelListener(new SkipVersionCancelListener(this)).show();
    }
  }

  private void showAlreadyNewest() {
    if (context != null) {
      Toast.makeText(context, context.getString(R.string.upgrade_already_newest), Toast.LENGTH_LONG)
          .show();
      stop();
    }
  }

  private void showCheckFailed() {
    if (context != null) {
      Toast.makeText(context, context.getString(R.string.upgrade_checkupdate_failed),
          Toast.LENGTH_LONG).show();
      stop();
    }
  }

  /**
   * A visible dialog is reused and only its value is updated. A new horizontal dialog with max 100
   * is built on the first event, or after the old one was closed, so values are taken as percent.
   */
  private void showDownloadProgress(int paramInt) {
    if ((this.downloadDialog != null) && (this.downloadDialog.isShowing())) {
      this.downloadDialog.setProgress(paramInt);
      return;
    }
    if (context != null) {
      downloadDialog = new ProgressDialog(context);
      downloadDialog.setTitle(context.getString(R.string.upgrade_download_new_version));
      downloadDialog.setMessage(context.getString(R.string.upgrade_downloading_new_version));
      downloadDialog.setProgressStyle(1);
      downloadDialog.setMax(100);
      downloadDialog.setProgress(paramInt);
      downloadDialog.setOnCancelListener(new DownloadCancelListener(this));
      downloadDialog.show();
    }
  }

  private void showDownloadFailed() {
    if ((this.downloadDialog != null) && (this.downloadDialog.isShowing())) {
      this.downloadDialog.dismiss();
    }
    this.downloadDialog = null;
    if (context != null) {
      Toast.makeText(context, context.getString(R.string.upgrade_download_failed), Toast.LENGTH_LONG)
          .show();
      stop();
    }
  }

}
