/*
 * Bridges downloader callbacks into the manager. Each batch item or single update is first checked
 * against the info store, and that check also stops and deletes downloader tasks the store does
 * not know. The update is then merged into the store, and the resulting snapshot goes to the
 * manager's listeners and to the notifier. Progress batches also detect a move into DOWNLOADING,
 * emitting a state change and, on a first start, a toast.
 */
package com.brarofen.nirvana.download;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.download2.DownloadInfo2;
import com.brarofen.download2.DownloadListener;
import com.brarofen.download2.DownloadRequestParam;
import com.brarofen.net.HttpException;
import com.brarofen.nirvana.event.DownloadErrorEvent;
import com.brarofen.nirvana.event.DownloadEvent;

import java.util.List;

class DownloadTaskListener implements DownloadListener
{
    final DownloadManager manager;
    
    DownloadTaskListener(DownloadManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onDownloadsUpdated(List<DownloadInfo2> infos)
    {
        for (DownloadInfo2 info : infos)
            if (isTaskValid(info.requestParam.url) && manager.infoStore.acceptsProgress(info))
            {
                // Read before updateProgress so the old status can be compared with the new
                // snapshot.
                DownloadInfo.Status prevState = manager.infoStore.get(info.requestParam.url).status;
                DownloadInfo snapshot = manager.infoStore.updateProgress(info);
                
                boolean started = prevState != DownloadInfo.Status.DOWNLOADING && snapshot.status == DownloadInfo.Status.DOWNLOADING;
                if (started)
                {
                    manager.notifyListener(DownloadEvent.Type.DOWNLOAD_STATE_CHANGE, snapshot);
                    // The toast appears only when leaving CREATED, not when resuming from a pause.
                    if (prevState == DownloadInfo.Status.CREATED && snapshot.showNotification)
                        DownloadToaster.showDownloadingToast(GlobalConfig.getAppContext(),
                                snapshot.rawInfo.requestParam.url);
                }
                
                // Successful snapshots get no progress event or notification refresh here.
                if (snapshot.status != DownloadInfo.Status.SUCCESS)
                {
                    manager.notifyListener(DownloadEvent.Type.DOWNLOAD_PROGRESS_CHANGE, snapshot);
                    manager.notifier.updateNotification(snapshot);
                }
            }
    }
    
    @Override
    public void onDownloadUpdated(DownloadInfo2 info)
    {
        if (isTaskValid(info.requestParam.url) && manager.infoStore.acceptsState(info))
        {
            // A reported APPV2 HTTP error is posted on the event bus and returns early, leaving
            // the stored state, the listeners and the notification untouched.
            if (info.requestParam.type == DownloadRequestParam.Type.APPV2 && info.error != null
                    && info.error instanceof HttpException)
            {
                HttpException httpException = (HttpException) info.error;
                if (httpException.getType() == DownloadManager.REPORTED_ERROR_TYPE)
                {
                    DownloadInfo snapshot = manager.infoStore.get(info.requestParam.url);
                    manager.eventBus.post(new DownloadErrorEvent(
                            snapshot.identity, httpException.getMessage()));
                    return;
                }
            }
            
            DownloadInfo snapshot = manager.infoStore.updateState(info);
            manager.notifyListener(DownloadEvent.Type.DOWNLOAD_STATE_CHANGE, snapshot);
            manager.notifier.updateNotification(snapshot);
        }
    }
    
    /**
     * Returns whether the store knows the URL; an unknown task is stopped and deleted in the
     * downloader as a side effect.
     */
    private boolean isTaskValid(String id)
    {
        boolean exists = manager.infoStore.contains(id);
        if (!exists)
        {
            manager.downloader.stop(id);
            manager.downloader.delete(id);
        }
        return exists;
    }
}
