/*
 * Turns DownloadInfo snapshots into Android status-bar notifications. updateNotification chooses
 * between a progress notification and a completion notification based on status. Both kinds are
 * posted under the hash of the download id, so a completion replaces the progress entry and
 * cancelNotification removes either one. Progress data is first gathered into a
 * NotificationContent and then rendered, and startTimes keeps each key's first post time so the
 * shown time stays fixed across updates. For app or patch files, completion also hands the saved
 * file to the DownloadManager's complete handler, and a listener registered with AppManager
 * cancels notifications when a matching package changes.
 */
package com.brarofen.nirvana.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.brarofen.appmanager.AppChangeListener;
import com.brarofen.appmanager.AppManager;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.FileUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.download.DownloadInfo.Status;
import com.brarofen.nirvana.services.download.R;

import java.util.HashMap;
import java.util.Map;

public class DownloadNotifier
{
    private final Context context;
    private final NotificationManager notificationManager;

    private final Map<String, Long> startTimes; // first post time of each notification, by key
    private final AppChangeListener appListener = new NotifierAppListener(this);

    protected DownloadNotifier(Context context, AppManager appManager)
    {
        // The application context is kept, so the notifier holds no Activity that was passed in.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        this.startTimes = new HashMap<String, Long>();

        // This registration lets app installs and updates cancel the matching download's
        // notification through NotifierAppListener.
        appManager.addListener(appListener);
    }

    /**
     * 更新通知条显示。会根据下载信息的状态显示或隐藏通知。
     */
    public void updateNotification(DownloadInfo downloadInfo)
    {
        if (downloadInfo == null)
        {
            return;
        }

        // Downloads the policy rejects get no update at all, so an existing notification for them
        // is neither refreshed nor cancelled here.
        if (!NotificationPolicy.shouldShow(downloadInfo))
        {
            return;
        }

        if (!downloadInfo.status.isComplete()) // not completed, show progress
        {
            long totalBytes = downloadInfo.rawInfo.downloadedSize;
            long totalSize = downloadInfo.rawInfo.totalSize;

            // With a known size, 512 of 2048 bytes gives 25. With size 0, the divisor becomes
            // downloaded+1, so 512 bytes gives 51200/513 = 99, and non-negative counts never reach
            // 100 or divide by zero.
            int percent =
                    (int) (totalBytes * 100 / (totalSize > 0 ? totalSize : totalBytes + 1L));
            showProgress(downloadInfo, percent);

        }
        else
        {
            showCompletion(downloadInfo);
        }
    }

    private void showProgress(DownloadInfo info, int percent)
    {
        // Turning showNotification off removes the progress notification on the next update
        // instead of leaving it stale.
        if (info.showNotification)
        {
            // These statuses cancel instead of posting, so no progress bar is left behind for a
            // download that is not running or paused.
            if (info.status == Status.CREATED || info.status == Status.CANCELED
                    || info.status == Status.DELETED
                    || info.status == Status.FAILED || info.status == Status.SUCCESS)
            {
                cancelNotification(info.id);
            }
            else
            {
                postProgress(buildProgressContent(info, percent));
            }
        }
        else
        {
            cancelNotification(info.id);
        }
    }

    private void showCompletion(DownloadInfo downloadInfo)
    {
        // A completed download with showNotification off is left alone, not cancelled.
        if (downloadInfo.status.isComplete() && downloadInfo.showNotification)
        {
            showCompletedNotification(downloadInfo);
        }
    }

    private NotificationContent buildProgressContent(DownloadInfo info, int percent)
    {
        String title = info.title;
        if (TextUtils.isEmpty(title))
        {
            title = context.getString(R.string.download_download_unknown_title);
        }

        NotificationContent content = new NotificationContent();
        content.key = info.id;
        // Stores the title as the first line together with the percent that postProgress draws.
        content.setLine(title, percent);

        // Recorded only on the first progress post for a key; later updates reuse it as the
        // notification time.
        if (startTimes.get(content.key) == null)
        {
            startTimes.put(content.key, System.currentTimeMillis());
        }

        // Statuses not listed here, such as other pause reasons, leave statusText null, and
        // postProgress then draws them with a progress bar as if they were downloading.
        if (!isDownloading(info))
        {
            if (info.status == Status.PAUSED_BY_NETWORK)
            {
                content.statusText = context
                        .getString(R.string.download_notification_need_wifi_for_size);
            }
            else if (info.status == Status.PAUSED_BY_APP || info.status == Status.PAUSED_BY_MEDIA)
            {
                content.statusText = context.getString(R.string.paused);
            }
            else if (info.status == Status.PENDING)
            {
                content.statusText = context
                        .getString(R.string.download_notification_download_pending);
            }
        }
        else
        {
            content.statusText = null;
        }

        return content;
    }

    private void postProgress(NotificationContent content)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // A status text switches the notification to plain text with no bar, and it is not marked
        // ongoing, so the user can dismiss it.
        boolean useWholeProgress = content.statusText != null;

        StringBuilder line1 = new StringBuilder(content.lines[0]);
        if (!TextUtils.isEmpty(content.contentTitle))
        {
            builder.setContentText(content.contentTitle);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        if (!useWholeProgress)
        {
            // Ongoing only while a bar is shown, so an active download cannot be swiped away.
            builder.setOngoing(true);
        }
        builder.setContentTitle(line1);
        if (useWholeProgress)
        {
            builder.setContentText(content.statusText);
        }
        else
        {
            // A maximum of 100 matches the percent scale, and false makes the bar determinate.
            builder.setProgress(100, content.progress, false);

            if (!TextUtils.isEmpty(content.contentTitle))
            {
                builder.setContentInfo(formatPercent(context, content.progress));
            }
        }
        // Keeps the first post time so the notification does not jump in the list on each progress
        // tick.
        if (startTimes.get(content.key) != null)
        {
            builder.setWhen(startTimes.get(content.key));
        }

        // Using the key's hash as the request code gives each download its own PendingIntent,
        // which fires the redirect broadcast.
        builder.setContentIntent(PendingIntent.getBroadcast(context, content.key.hashCode(),
                createRedirectIntent(), 0));

        postNotification(content.key, builder);
    }

    private String formatPercent(Context context, int percent)
    {
        return context.getString(R.string.download_percent, percent);
    }

    private void showCompletedNotification(DownloadInfo downloadInfo)
    {
        String title = downloadInfo.title;
        // The info's timestamp, not a byte count, becomes the notification time set below.
        long totalBytes = downloadInfo.timestamp;

        NotificationCompat.Builder b = new NotificationCompat.Builder(context);

        b.setSmallIcon(android.R.drawable.stat_sys_download_done);

        if (title == null || title.length() == 0)
        {
            title = context.getString(R.string.download_download_unknown_title);
        }

        // Cancelled or deleted downloads lose their notification instead of getting a completion
        // entry.
        if (downloadInfo.status == DownloadInfo.Status.CANCELED
                || downloadInfo.status == DownloadInfo.Status.DELETED)
        {
            cancelNotification(downloadInfo.id);
            return;
        }

        String caption;
        Intent intent;

        if (downloadInfo.status == DownloadInfo.Status.FAILED)
        {
            caption = context.getString(R.string.notification_download_failed);
            intent = createRedirectIntent();
        }
        else
        {
            // Apps and patches get an open intent that carries the download identity, and other
            // content types fall back to the redirect intent.
            if (downloadInfo.contentType == DownloadInfo.ContentType.APP
                    || downloadInfo.contentType == DownloadInfo.ContentType.PATCH)
            {
                caption = context.getString(R.string.download_notification_app_complete);
                intent = createOpenIntent(downloadInfo.identity);

                // The complete handler is only called when the file really exists at the requested
                // path.
                if (FileUtil.exists(downloadInfo.rawInfo.requestParam.filePath))
                {
                    // The handler comes from the DownloadManager registered with Nirvana and may
                    // be null, so each case checks it.
                    DownloadCompleteHandler autoRemover = Nirvana.get(DownloadManager.class).getCompleteHandler();
                    switch (downloadInfo.contentType)
                    {
                        case APP:
                            // Apps respect autoInstallDisabled, while patches are passed on
                            // whenever a handler exists.
                            if (!downloadInfo.autoInstallDisabled && autoRemover != null)
                            {
                                autoRemover.onAppDownloaded(downloadInfo.rawInfo.requestParam.filePath, downloadInfo.installExtra);
                            }
                            break;
                        case PATCH:
                            if (autoRemover != null)
                            {
                                autoRemover.onPatchDownloaded(downloadInfo.rawInfo.requestParam.filePath, downloadInfo.installExtra);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            else
            {
                caption = context.getString(R.string.download_notification_resource_complete);
                intent = createRedirectIntent();
            }

        }

        b.setWhen(totalBytes);
        b.setContentTitle(title);
        b.setContentText(caption);
        b.setContentIntent(
                PendingIntent.getBroadcast(context, downloadInfo.id.hashCode(), intent, 0));
        // The same id hash as the progress notification, so this replaces it.
        postNotification(downloadInfo.id, b);
    }

    private boolean isDownloading(DownloadInfo info)
    {
        return info.status == DownloadInfo.Status.DOWNLOADING;
    }

    private void postNotification(String key, NotificationCompat.Builder b)
    {
        try
        {
            // Failures while building or posting are printed and swallowed, so a notification
            // error never reaches the download callbacks.
            notificationManager.notify(key.hashCode(), b.build());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void cancelNotification(String key)
    {
        // A null or empty key is ignored; otherwise it uses the same hash as notify, so it removes
        // whatever was posted for that key.
        if (!TextUtils.isEmpty(key))
        {
            notificationManager.cancel(key.hashCode());
        }
    }

    private static Intent createRedirectIntent()
    {
        Intent intent = new Intent("ripple_framework.intent.action.ACTION_REDIRECT");
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(GlobalConfig.getAppContext().getPackageName());
        return intent;
    }

    private static Intent createOpenIntent(String downloadIdentity)
    {
        Intent intent = new Intent("ripple_framework.intent.action.ACTION_OPEN");
        intent.setPackage(GlobalConfig.getAppContext().getPackageName());
        intent.putExtra("ripple_framework.intent.extra.DOWNLOAD_IDENTITY", downloadIdentity);
        return intent;
    }

}
