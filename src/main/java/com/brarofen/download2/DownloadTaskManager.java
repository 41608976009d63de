package com.brarofen.download2;

import android.os.Handler;
import android.os.Looper;

import com.brarofen.base.utils.FileUtil;
import com.brarofen.logv3.model.packages.DownloadPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.net.AsyncHttpClient;
import com.brarofen.net.HttpUtils;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one download task per url and reports to its listener on the main thread: every update
 * interval a snapshot of all tasks (onDownloadsUpdated), and each task once it ends
 * (onDownloadUpdated with SUCCEED, FAILED or CANCELED). Call it on the main thread.
 */
public class DownloadTaskManager {
    static final String TAG = "DownloadTaskManager";
    /** SpeedCalculator's samples assume two updates a second. */
    static final long UPDATE_INTERVAL_MILLIS = 500;

    /**
     * Iterators work on a snapshot, so iterating never throws when a task is added or removed
     * meanwhile.
     */
    final Collection<DownloadTaskBase> tasks = new CopyOnWriteArrayList<DownloadTaskBase>();
    DownloadListener listener;
    private final AsyncHttpClient client = new AsyncHttpClient(new RequestCallback(this));
    /**
     * Main looper: the update runnable always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TaskUpdateRunnable updateRunnable = new TaskUpdateRunnable(this);

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts downloading param.url to param.filePath (a partial file from an earlier run is resumed)
     * and returns the live info of the task; a url that has a task already returns that task's info.
     */
    public DownloadInfo2 start(DownloadRequestParam param) {
        // One task per url: a url still in the list returns its task's info without restarting it,
        // whatever its state.
        DownloadTaskBase task = find(param.url);
        if (task == null) {
            task = createTask(param);
            // Started before it is added, so a start that throws leaves no task in the list.
            task.start();
            this.tasks.add(task);
            scheduleUpdate();
        }
        return task.getInfo();
    }

    private DownloadTaskBase createTask(DownloadRequestParam param) {
        switch (param.type) {
            case COMMON:
                return new UrlDownloadTask(param, this.client);
            case APP:
                return new AppDownloadTask2(param, this.client);
            case APPV2:
                return new AppV2DownloadTask2(param, this.client);
            default:
                // Any other type gets an UnsupportedWebDownloadTask.
                return new UnsupportedWebDownloadTask(param, TAG, this.client);
        }
    }

    /** Cancels the task of url, keeping its partial file; the listener hears CANCELED. */
    public void stop(String url) {
        DownloadTaskBase task = find(url);
        if (task != null) {
            task.cancel();
        }
    }

    /** Cancels the task of url without telling the listener and deletes its file and partial file. */
    public void delete(String url) {
        DownloadTaskBase task = find(url);
        if (task != null) {
            task.cancel();
            // Dropped from the list so that a later start of the same url creates a fresh task.
            removeTask(task);
            FileUtil.deleteFile(task.getInfo().requestParam.filePath);
            // The partial file lives under HttpUtils.toTempName of the path and goes too.
            FileUtil.deleteFile(HttpUtils.toTempName(task.getInfo().requestParam.filePath));
        }
    }

    private DownloadTaskBase find(String url) {
        for (DownloadTaskBase task : this.tasks) {
            // Exact string match: a url that differs only in case or encoding gets its own task,
            // and a null url never matches.
            if (task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    void removeTask(DownloadTaskBase task) {
        this.tasks.remove(task);
    }

    void scheduleUpdate() {
        // Removing first keeps at most one update pending, so several starts in a row do not
        // multiply the ticks.
        this.handler.removeCallbacks(this.updateRunnable);
        this.handler.postDelayed(this.updateRunnable, UPDATE_INTERVAL_MILLIS);
    }

    void logTaskEvent(TaskEvent.Status status, TaskEvent.Result result, DownloadTaskBase task) {
        DownloadInfo2 info = task.getInfo();
        TaskEvent.Builder event = new TaskEvent.Builder().action(TaskEvent.Action.DOWNLOAD)
                .status(status).result(result)
                .error_detail(info.error == null ? null : info.error.getMessage());
        ExtraPackage.Builder extra = new ExtraPackage.Builder().download_package(
                new DownloadPackage.Builder().url(task.getUrl())
                        .status(StateMapper.toPackageStatus(info.state)).build());
        LogDispatcher.getInstance().logTaskEvent(event, extra);
    }
}
