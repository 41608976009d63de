/*
 * Startup work run as a PendingTask: it fires DOWNLOAD_INFO_LOADED with no info, pauses every
 * stored download in CREATED, PENDING or DOWNLOADING with the APP reason, and then replays the
 * manager's queued operations.
 */
package com.brarofen.nirvana.download;

import com.brarofen.nirvana.event.DownloadEvent;

import java.util.List;

class StartupTask implements PendingTask {
    final DownloadManager manager;

    StartupTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        manager.notifyListener(DownloadEvent.Type.DOWNLOAD_INFO_LOADED, null);

        // Pausing happens before the queue is replayed, so a queued RESUME or START can still run
        // these downloads.
        List<DownloadInfo> infos = manager.infoStore.getByStatus(DownloadInfo.Status.CREATED,
                DownloadInfo.Status.PENDING, DownloadInfo.Status.DOWNLOADING);
        for (DownloadInfo info : infos)
            manager.pause(info, DownloadManager.PauseReason.APP);
        
        if (!manager.pendingOperations.isEmpty())
            while (true) {
                // Drains the queue one operation at a time until poll returns null; any type not
                // handled below is skipped.
                DownloadManager.DownloadOperation operation = manager.pendingOperations.poll();
                
                if (operation == null)
                    return;
                
                switch (operation.type) {
                    case RESUME:
                        manager.resume(operation.id);
                        break;
                    case PAUSE:
                        manager.pauseById(operation.id, operation.pauseReason);
                        break;
                    case START:
                        manager.start(operation.id);
                        break;
                    case CANCEL:
                        manager.cancel(operation.id);
                        break;
                    case RETRY:
                        manager.retry(operation.id);
                }
            }
    }
}
