/*
 * Drives an app card's install button. It tracks one package's install task, maps each task state
 * to the button's text, colours, background and enabled flag, and paints download progress as a
 * bitmap background. bindAppItem caches resources, registers with the EventBus and the
 * AppTaskManager for the package, pulls the current task info, and sets a click handler that
 * pauses, opens or starts the install depending on state. Task events may arrive on any thread and
 * are moved to the main looper before handleInstallEvent stores the state. clearModel unregisters
 * both listeners and drops the drawing state.
 */
package com.brarofen.nirvana.appcard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.base.utils.ImageUtil;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.app.R;
import com.brarofen.nirvana.event.DownloadEvent;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.InstallTaskInfo;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.nirvana.view.StatefulButton;

import de.greenrobot.event.EventBus;

public class InstallButtonPresenter extends AppCardPresenter implements InstallEventListener {

  String packageName;
  protected AppItem appItem;
  protected boolean hidden = false;
  protected boolean enabled = true;
  protected InstallTaskInfo.EventType installState;
  protected Paint paint;
  /**
   * Last fraction from 0 to 1 passed to setProgress; progressRunnable retries with this value.
   */
  float progress;
  /**
   * Retries setProgress once the button has a size; it is posted again each time the width or
   * height is still zero.
   */
  private Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      setProgress(progress);
    }
  };
  StatefulButton button;
  private Paint roundPaint;
  private Paint gradientPaint;
  private Bitmap progressBitmap;
  private Drawable defaultBackground;
  private int primaryColor;
  /**
   * Corner radius in pixels, from round_button_radius, shared by the grey base and the green fill.
   */
  private int cornerRadius;
  /**
   * Set when the progress bitmap is rebuilt from scratch, and cleared after one more rebuild once
   * the fill is wider than twice the corner radius.
   */
  private boolean bitmapDirty;

  @Override
  public void bindAppItem(final AppItem model) {
    // Items with a secondary action are not handled here: no listeners and no click handler are
    // set.
    if (model.getSecondaryAction() != null) {
      return;
    }

    // The view is cast once; on later binds while an item is still held, unbind runs before the
    // new item replaces it.
    if (button == null) {
      button = ((StatefulButton) getView());
    } else if (appItem != null) {
      unbind();
    }

    this.appItem = model;
    primaryColor = button.getContext().getResources().getColor(R.color.green_primary);
    defaultBackground = button.getBackground();
    cornerRadius =
        button.getContext().getResources().getDimensionPixelOffset(
            R.dimen.round_button_radius);
    
    // State and progress start at INIT and 0 until the task manager reports the real state.
    installState = InstallTaskInfo.EventType.INIT;
    progress = 0;

    if (model.getAppDetail() == null || model.getAppDetail() == null) {
      return;
    }
    packageName = model.getAppDetail().getPackageName();

    if (packageName != null) {
      // Runs before registration and pushes the current task info through onEvent, so the button
      // reflects the task state right away.
      refreshDownloadInfo();
      Nirvana.get(EventBus.class).register(this);
      Nirvana.get(AppTaskManager.class).addListener(packageName, this);

      button.setOnClickListener(new ThrottledClickListener(model) {

        @Override
        public boolean handleClick(View v) {
          if (model == null) {
            return false;
          }
          // iOS apps only show a toast, and control falls through to the final return false.
          if (model.getAppDetail().getPlatform() != null
              && model.getAppDetail().getPlatform() == AppDetail.AppPlatform.IOS) {
            Toast.makeText(v.getContext(), R.string.ios_app_can_not_install,
                Toast.LENGTH_SHORT).show();
          } else if ("google_play".equals("")) {
            String marketUrl = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));

            if (AppManager.getInstance().isInstalled("com.android.vending")) {
              intent.setPackage("com.android.vending");
            }
            try {
              v.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
            }
            Nirvana.get(Logger.class).createElementLog(v, "ui",
                Element.BUTTON, Action.REDIRECT, "google_play", null).commit(v);
            return true;
          } else {
            // The action follows installState as last set by handleInstallEvent; only the default
            // branch reads the button text, and only to pick the log action and the
            // careful-upgrade flag.
            switch (installState) {
              case DOWNLOADING:
                // 暂停
                logElementClick(v, "apps", Element.BUTTON,
                    Action.PAUSE, model.getAppDetail().getPackageName(), null);
                Nirvana.get(AppTaskManager.class).pause(model.getAppDetail());
                break;
              case INSTALLED:
                // 启动
                logElementClick(v, "apps", Element.BUTTON,
                    Action.OPEN, model.getAppDetail().getPackageName(), null);
                Nirvana.get(AppManager.class).launchApp(model.getAppDetail().getPackageName());
                break;
              default:
                if (button.getContext().getResources()
                    .getString(R.string.install).equals(button.getText())) {
                  // 新安装
                  logElementClick(v, "apps", Element.BUTTON,
                      Action.DOWNLOAD, model.getAppDetail().getPackageName(), null);
                } else if (button.getContext().getResources()
                    .getString(R.string.upgrade).equals(button.getText())) {
                  // 更新
                  logElementClick(v, "apps", Element.BUTTON, Action.UPGRADE,
                      model.getAppDetail().getPackageName(), null);

                  // The careful_upgrade tag must hold a Boolean when present, since the cast
                  // unboxes it; the flag is set before the install starts.
                  if (model.getTag(R.id.careful_upgrade) != null
                      && (boolean) model.getTag(R.id.careful_upgrade)) {
                    AppManager.getInstance().setCarefulUpgrade(packageName, true);
                  }
                } else {
                  // 重试
                  logElementClick(v, "apps", Element.BUTTON,
                      Action.RESUME, model.getAppDetail().getPackageName(), null);
                }
                startInstall();

                // Empty hook that subclasses can override; it is called after each start.
                onContextAttached(v.getContext());
                break;
            }
            return true;
          }

          return false;
        }
      });
    }
  }

  protected void onContextAttached(Context context) {
  }

  @Override
  public void clearModel() {
    // Listeners are removed before packageName is cleared, because removal is keyed by it; button
    // and installState are kept.
    Nirvana.get(AppTaskManager.class).removeListener(packageName, this);
    Nirvana.get(EventBus.class).unregister(this);
    appItem = null;
    packageName = null;
    progress = 0;
    roundPaint = null;
    gradientPaint = null;
    progressBitmap = null;
    paint = null;
  }

  /**
   * 判断是否隐藏
   * 
   * @return true 隐藏
   */
  public boolean isHidden() {
    return hidden;
  }

  /**
   * 判断按钮是否可用
   */
  public boolean isEnabled() {
    return this.enabled;
  }

  /**
   * Only DOWNLOAD_INFO_LOADED re-reads the task info; other download events are ignored.
   */
  public void onEvent(DownloadEvent event) {
    if (event.type == DownloadEvent.Type.DOWNLOAD_INFO_LOADED) {
      refreshDownloadInfo();
    }
  }

  @Override
  public void onEvent(final InstallTaskInfo info) {
    // View updates must happen on the main thread, so calls from other threads are posted through
    // a Handler on the main looper.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      handleInstallEvent(info);
    } else {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          handleInstallEvent(info);
        }
      });
    }
  }

  private void handleInstallEvent(InstallTaskInfo info) {
    if (info == null) {
      return;
    }
    installState = info.getEventType();
    // A canceled download of an app that is installed and has no pending upgrade is shown as
    // INSTALLED, so the button offers Open instead of Install.
    if (installState == InstallTaskInfo.EventType.DOWNLOAD_CANCELED
        && Nirvana.get(AppManager.class).isInstalled(packageName)
        && getUpgradeInfo(packageName) == null) {
      installState = InstallTaskInfo.EventType.INSTALLED;
    }

    // The button style is set before progress is drawn, because updateButton resets the background
    // and may release the bitmap.
    updateButton();
    switch (installState) {
      case DOWNLOADING:
      case DOWNLOAD_PAUSED:
      case UNZIPPING:
      case DOWNLOAD_PENDING:
        // Task progress is a percentage; for example 45 becomes 0.45 of the button width.
        setProgress(info.getProgress() / 100f);
        break;
      case INSTALLED:
        // Only the installed state applies the hidden flag to visibility.
        if (isHidden()) {
          button.setVisibility(View.GONE);
        } else {
          button.setVisibility(View.VISIBLE);
        }
        break;
      case DOWNLOAD_CANCELED:
        progressBitmap = null;
        break;
      default:
        break;
    }
  }

  private void updateButton() {
    String textString;
    // Defaults are disabled, a white background and selector text colour; each case overrides only
    // what it needs.
    boolean enable = false;
    int colorRes = R.color.card_button_color_selector;
    int backgroundRes = R.color.white_no_transparency;
    switch (installState) {
      case DOWNLOADING:
      case DOWNLOAD_PENDING:
        textString = button.getContext().getResources().getString(R.string.pause);
        backgroundRes = R.drawable.nirvana_button_bg_installed;
        colorRes = R.color.grey_20;
        enable = true;
        break;
      case INSTALL_START:
        textString = button.getContext().getResources().getString(R.string.installing);
        backgroundRes = R.drawable.nirvana_button_bg_installing;
        break;
      case INSTALLED:
        // With no launch activity the app cannot be opened, so it shows Installed and stays
        // disabled.
        if (AppManager.getInstance().getLaunchActivity(packageName) == null) { // launch activity not exist
          textString = button.getContext().getResources().getString(R.string.installed);
          backgroundRes = R.drawable.nirvana_button_bg_installing;
          colorRes = R.color.white_no_transparency;
        } else {
          // 已安装
          textString = button.getContext().getResources().getString(R.string.open);
          backgroundRes = R.drawable.nirvana_button_bg_installed;
          colorRes = R.color.grey_20;
          enable = true;
        }
        break;
      // These states drop the progress bitmap and reset progress, then share INSTALLING's look;
      // INSTALLING itself keeps the bitmap. Upgrade or Install depends on whether local upgrade
      // info exists.
      case DOWNLOAD_CANCELED:
      case INIT:
      case INSTALL_ERROR:
      case UNINSTALLED:
      case DOWNLOAD_SUCCESS:
        releaseBitmap();
        // falls through
      case INSTALLING:
        if (button.isLightStyle()) {
          backgroundRes = R.drawable.nirvana_button_bg_light;
          colorRes = R.color.green_primary;
        } else {
          backgroundRes = R.drawable.nirvana_button_bg;
          colorRes = R.color.card_button_color_selector;
        }
        if (getUpgradeInfo(packageName) != null) {
          // 可以更新
          textString = button.getContext().getResources().getString(R.string.upgrade);
        } else {
          // 可以安装
          textString = button.getContext().getResources().getString(R.string.install);
        }
        enable = true;
        break;
      case DOWNLOAD_FAILED:
        // 下载失败
        backgroundRes = R.drawable.nirvana_button_bg_installed;
        colorRes = R.color.grey_20;
        textString = button.getContext().getResources().getString(R.string.app_state_download_error);
        enable = true;
        break;
      case DOWNLOAD_PAUSED:
        // 继续
        colorRes = R.color.grey_20;
        backgroundRes = R.drawable.nirvana_button_bg_installed;
        textString = button.getContext().getResources().getString(R.string.action_continue);
        enable = true;
        break;
      case UPGRADE:
        if (button.isLightStyle()) {
          backgroundRes = R.drawable.nirvana_button_bg_light;
          colorRes = R.color.green_primary;
        } else {
          backgroundRes = R.drawable.nirvana_button_bg;
          colorRes = R.color.card_button_color_selector;
        }
        textString = button.getContext().getResources().getString(R.string.upgrade);
        enable = true;
        break;
      // UNZIPPING and GAME_PACKET_PENDING leave the button disabled.
      case UNZIPPING:
        colorRes = R.color.card_button_color_selector;
        textString = button.getResources().getString(R.string.unzipping);
        break;
      case GAME_PACKET_PENDING:
        textString = button.getResources().getString(R.string.packet_waiting);
        backgroundRes = R.drawable.nirvana_button_bg_installed;
        colorRes = R.color.grey_20;
        break;
      default:
        colorRes = R.color.card_button_color_selector;
        textString = button.getContext().getResources().getString(R.string.install);
        enable = true;
        break;
    }
    // This background replaces any progress bitmap; for the progress states, handleInstallEvent
    // redraws the bitmap right after.
    button.setBackgroundResource(backgroundRes);
    button.setText(textString);
    button.setTextColor(button.getContext().getResources().getColorStateList(colorRes));
    button.setEnabled(enable);
  }

  private void refreshDownloadInfo() {
    if (appItem.getAppDetail() != null) {
      onEvent(Nirvana.get(AppTaskManager.class).getTaskInfo(appItem.getAppDetail()));
    }
  }

  final void startInstall() {
    Nirvana.get(AppTaskManager.class).start(appItem.getAppDetail());
  }

  /**
   * Does nothing while enabled is false. Zero cancels a pending retry; a positive value is drawn
   * when the button has a size, and is otherwise retried through progressRunnable after a post.
   */
  public void setProgress(float progress) {
    if (!isEnabled()) {
      return;
    }

    this.progress = progress;
    if (progress == 0) {
      button.removeCallbacks(progressRunnable);
    } else {
      int width = button.getWidth();
      int height = button.getHeight();
      if (width > 0 && height > 0) {
        Bitmap bitmap = drawProgressBitmap(width, height, progress, progress);
        ViewUtils.setBackground(button, new BitmapDrawable(button.getContext().getResources(), bitmap));
      } else {
        button.post(progressRunnable);
      }
    }
  }

  private Bitmap drawProgressBitmap(int width, int height, float progress, float lastProgress) {
    // The bitmap is rebuilt from the grey base when none exists or progress is zero, which marks
    // it dirty. The first call after the fill passes twice the radius rebuilds once more and
    // clears the flag; later calls paint over the existing bitmap. Example: width 200 and radius
    // 10 trigger that rebuild once progress exceeds 0.1.
    if (progress < lastProgress || progress == 0 || progressBitmap == null) {
      progressBitmap = createGradientBitmap(width, height);
      bitmapDirty = true;
    } else if (width * progress > cornerRadius * 2 && bitmapDirty) { // new bitmap should big enough
      progressBitmap = createGradientBitmap(width, height);
      bitmapDirty = false;
    }

    Canvas canvas = new Canvas(progressBitmap);
    if (roundPaint == null) {
      roundPaint = new Paint();
      roundPaint.setAntiAlias(true);
      roundPaint.setColor(primaryColor);
    }

    // The fill is a rounded rectangle from the left edge to width times progress, for example 200
    // × 0.45 = 90 px.
    canvas.drawRoundRect(new RectF(0, 0, width * progress, height), cornerRadius, cornerRadius,
        roundPaint);
    return progressBitmap;
  }

  private Bitmap createGradientBitmap(int width, int height) {
    // A new bitmap is allocated only when none exists or the dirty flag is set, recycling the old
    // one first; otherwise the same bitmap is repainted with the base.
    if (progressBitmap == null || bitmapDirty) {
      if (progressBitmap != null) {
        progressBitmap.recycle();
      }
      progressBitmap = ImageUtil.creatBitmapSafty(width, height, Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(progressBitmap);
    // The paint is built once and kept until clearModel clears it.
    if (gradientPaint == null) {
      LinearGradient gradient =
          new LinearGradient(0, 0, 0, height, Color.parseColor("#EEEEEE"),
              Color.parseColor("#EEEEEE"), Shader.TileMode.CLAMP);
      gradientPaint = new Paint();
      gradientPaint.setColor(Color.parseColor("#EEEEEE"));
      gradientPaint.setShader(gradient);
      gradientPaint.setAntiAlias(true);
    }
    canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius,
        gradientPaint);
    return progressBitmap;
  }

  /**
   * Recycles and forgets the bitmap; setProgress(0) then only cancels any pending retry.
   */
  private void releaseBitmap() {
    if (progressBitmap != null) {
      progressBitmap.recycle();
      progressBitmap = null;
    }
    roundPaint = null;
    progress = 0;
    setProgress(0);
  }

  /**
   * A null package gives null, which callers treat as no upgrade available.
   */
  private LocalAppInfo.UpgradeInfo getUpgradeInfo(String apk) {
    if (apk == null) {
      return null;
    }
    LocalAppInfo localAppInfo = Nirvana.get(AppManager.class).getLocalAppInfo(apk);
    return localAppInfo != null ? localAppInfo.getUpgradeInfo() : null;
  }
}
