/*
 * Tracks downloads keyed by url and sends each public call down one of three paths: start, resume
 * and retry share restart, pauseById leads to pause, and cancel drops the record. Any of these
 * calls made before the stored downloads are in is recorded instead of acted on. Each status
 * change goes through changeStatus, which stores the record, posts a DOWNLOAD_STATE_CHANGE event
 * and then refreshes the notification. The downloader is handed request parameters to start a
 * transfer and the url to stop or delete one.
 */
package com.brarofen.nirvana.download;

import android.content.Context;
import android.os.Environment;

import com.brarofen.download2.DownloadInfo2;
import com.brarofen.download2.DownloadRequestParam;
import com.brarofen.download2.DownloadTaskManager;
import com.brarofen.net.HttpException;
import com.brarofen.nirvana.event.DownloadEvent;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import de.greenrobot.event.EventBus;

/**
 * The app's downloads. start() reads the stored downloads back; until they are in, operations
 * by id wait in pendingOperations and StartupTask replays them, after pausing every download that
 * was still running when the app last stopped. The downloader (download2) does the transfers and
 * DownloadTaskListener brings its updates back into the store, the EventBus and the notifier.
 */
public class DownloadManager
{
    /**
     * pause maps NETWORK and MEDIA to their own paused statuses; APP, and a null reason, give
     * PAUSED_BY_APP.
     */
    public enum PauseReason
    {
        APP, NETWORK, MEDIA
    }

    /**
     * One call made before loading finished, kept with its arguments so it can be replayed later;
     * pauseReason is set only for PAUSE.
     */
    static class DownloadOperation
    {
        enum Type
        {
            RESUME, PAUSE, START, CANCEL, RETRY
        }

        final Type type;
        final String id;
        final PauseReason pauseReason;

        DownloadOperation(Type type, String id, PauseReason pauseReason)
        {
            this.type = type;
            this.id = id;
            this.pauseReason = pauseReason;
        }
    }

    /** An APPV2 failure of this type is shown to the user (DownloadErrorEvent) and not stored. */
    static final HttpException.Type REPORTED_ERROR_TYPE = HttpException.Type.STATUS_CODE_ERROR;

    final Context context;
    final DownloadStore infoStore;
    final DownloadTaskManager downloader;
    final DownloadNotifier notifier;
    final EventBus eventBus;
    /**
     * Filled by queued() while loaded is false, in the order the calls arrived.
     */
    final Queue<DownloadOperation> pendingOperations = new LinkedList<DownloadOperation>();
    /**
     * Set to true only in handleLoadedInfos, after the loaded records are in the store; from then
     * on every operation acts at once.
     */
    private boolean loaded;
    private DownloadCompleteHandler completeHandler;

    public static DownloadManagerBuilder builder()
    {
        return new DownloadManagerBuilder();
    }

    DownloadManager(DownloadManagerBuilder builder)
    {
        context = builder.context.getApplicationContext();
        // A builder that names no bus gets the process-wide default one.
        eventBus = builder.eventBus != null ? builder.eventBus : EventBus.getDefault();
        infoStore = new DownloadStore(context);
        downloader = new DownloadTaskManager();
        notifier = new DownloadNotifier(context, builder.appManager);
    }

    public void start()
    {
        // The listener is installed before the load starts; the loaded list comes back through
        // ListCallbackAdapter.
        downloader.setListener(new DownloadTaskListener(this));
        infoStore.load(new ListCallbackAdapter(this));
    }

    void handleLoadedInfos(List<DownloadInfo> infos)
    {
        // putAll only fills the map and does not write back, and the flag is set before
        // StartupTask runs, so the operations it replays act at once instead of being queued
        // again.
        infoStore.putAll(infos);
        loaded = true;
        new StartupTask(this).execute();
    }

    /** Adds a download and starts it; a request for a url already known restarts that one. */
    public DownloadInfo start(DownloadRequest request)
    {
        // A record that is CREATED, pending, downloading or paused is reused as it is, and the
        // request's other fields are ignored. A complete one is replaced under the same id: a
        // FAILED download requested again gets a new CREATED record with a new DownloadInfo2.
        DownloadInfo info = infoStore.get(request.url);
        if (info == null || info.status.isComplete())
        {
            info = new DownloadInfo();
            info.id = request.url;
            // Without an explicit identity the url serves as the caller's key.
            info.identity = request.downloadIdentity != null ? request.downloadIdentity : request.url;
            info.status = DownloadInfo.Status.CREATED;
            info.rawInfo = new DownloadInfo2(toParam(request));
            info.showNotification = request.notify;
            info.silent = request.silent;
            info.title = request.title;
            info.timestamp = System.currentTimeMillis();
            info.contentType = request.contentType;
            info.installExtra = request.extra;
            infoStore.put(info);
        }
        // Before loading this only queues the start, though a new record is already in the map.
        start(info.id);
        return info;
    }

    private DownloadRequestParam toParam(DownloadRequest request)
    {
        DownloadRequestParam param = new DownloadRequestParam();
        // A request with no type is sent as COMMON.
        param.type = request.requestType != null ? request.requestType : DownloadRequestParam.Type.COMMON;
        param.url = request.url;
        // An app's install extra is its package name (the builder has no package name setter).
        param.packageName = request.contentType == DownloadInfo.ContentType.APP ? request.extra
                : request.packageName;
        param.verifyType = request.verifyType;
        param.md5 = request.md5;
        // savePath, when set, is the directory; otherwise the app's external Downloads directory
        // is used.
        File dir = request.savePath != null ? new File(request.savePath)
                : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        param.fileName = UrlFileNames.getBaseName(request.url) + "." + UrlFileNames.getExtension(request.url);
        param.filePath = new File(dir, param.fileName).getPath();
        return param;
    }

    public void start(String id)
    {
        restart(DownloadOperation.Type.START, id);
    }

    public void resume(String id)
    {
        restart(DownloadOperation.Type.RESUME, id);
    }

    public void retry(String id)
    {
        restart(DownloadOperation.Type.RETRY, id);
    }

    /** Runs a download that is new, paused or failed; a running or finished one is left alone. */
    private void restart(DownloadOperation.Type type, String id)
    {
        // A queued call has its status checks made only when it is replayed.
        if (queued(type, id, null))
            return;
        DownloadInfo info = infoStore.get(id);
        // Unknown ids, and downloads that are queued, running or already succeeded, are left
        // alone; paused, FAILED and DELETED ones go on. For example, a PAUSED_BY_NETWORK download
        // is set to PENDING, stored and announced, then handed to the downloader.
        if (info == null || info.status == DownloadInfo.Status.PENDING
                || info.status == DownloadInfo.Status.DOWNLOADING || info.status == DownloadInfo.Status.SUCCESS)
            return;
        // A CREATED record is handed over with no status change; its status moves on when the
        // downloader reports.
        if (info.status != DownloadInfo.Status.CREATED)
            changeStatus(info, DownloadInfo.Status.PENDING);
        downloader.start(info.rawInfo.requestParam);
    }

    public void pauseById(String id, PauseReason reason)
    {
        if (queued(DownloadOperation.Type.PAUSE, id, reason))
            return;
        DownloadInfo info = infoStore.get(id);
        if (info != null)
            pause(info, reason);
    }

    void pause(DownloadInfo info, PauseReason reason)
    {
        // Only CREATED, PENDING and DOWNLOADING records are paused, so a second pause keeps the
        // first reason.
        if (!DownloadStore.isActive(info.status))
            return;
        // The status leaves the active set before the task is stopped, so DownloadStore refuses
        // the stopped task's own report and the paused status stays.
        changeStatus(info, reason == PauseReason.NETWORK ? DownloadInfo.Status.PAUSED_BY_NETWORK
                : reason == PauseReason.MEDIA ? DownloadInfo.Status.PAUSED_BY_MEDIA
                        : DownloadInfo.Status.PAUSED_BY_APP);
        downloader.stop(info.id);
    }

    public void cancel(String id)
    {
        if (queued(DownloadOperation.Type.CANCEL, id, null))
            return;
        DownloadInfo info = infoStore.get(id);
        if (info == null)
            return;
        // CANCELED is set only in memory: the record is removed from the map and database rather
        // than saved, and the event and notification still carry it. Later calls with this id find
        // nothing and return.
        info.status = DownloadInfo.Status.CANCELED;
        infoStore.remove(id);
        downloader.stop(id);
        downloader.delete(id);
        notifyListener(DownloadEvent.Type.DOWNLOAD_STATE_CHANGE, info);
        notifier.updateNotification(info);
    }

    /**
     * Returns true when the call was recorded for replay, and the caller then returns without
     * acting.
     */
    private boolean queued(DownloadOperation.Type type, String id, PauseReason reason)
    {
        if (loaded)
            return false;
        pendingOperations.add(new DownloadOperation(type, id, reason));
        return true;
    }

    private void changeStatus(DownloadInfo info, DownloadInfo.Status status)
    {
        info.status = status;
        infoStore.save(info);
        notifyListener(DownloadEvent.Type.DOWNLOAD_STATE_CHANGE, info);
        notifier.updateNotification(info);
    }

    void notifyListener(DownloadEvent.Type type, DownloadInfo info)
    {
        eventBus.post(new DownloadEvent(type, info));
    }

    public DownloadInfo findByPackageName(String packageName)
    {
        // A linear scan that returns the first match in the map's iteration order; a null
        // packageName matches nothing.
        for (DownloadInfo info : infoStore.all())
            if (packageName != null && packageName.equals(info.rawInfo.requestParam.packageName))
                return info;
        return null;
    }

    public DownloadCompleteHandler getCompleteHandler()
    {
        return completeHandler;
    }

    public void setCompleteHandler(DownloadCompleteHandler completeHandler)
    {
        this.completeHandler = completeHandler;
    }
}
