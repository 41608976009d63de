/*
 * Adapts a storage ResultCallback to DownloadStore, reporting the success flag under the captured
 * info's identity when the operation finishes.
 */
package com.brarofen.nirvana.download;

import com.brarofen.nirvana.download.storage.ResultCallback;

class InfoStateCallback implements ResultCallback
{
    final DownloadStore manager;
    final DownloadInfo info;
    
    InfoStateCallback(DownloadStore manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
    }
    
    @Override
    public void onResult(boolean success) {
        manager.handleResult(info.identity, success);
    }
}
