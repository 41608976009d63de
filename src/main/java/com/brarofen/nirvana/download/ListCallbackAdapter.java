/*
 * Adapts the storage InfoListCallback to the DownloadManager, passing loaded download infos
 * straight to handleLoadedInfos.
 */
package com.brarofen.nirvana.download;

import com.brarofen.nirvana.download.storage.InfoListCallback;

import java.util.List;

class ListCallbackAdapter implements InfoListCallback
{
    final DownloadManager manager;
    
    ListCallbackAdapter(DownloadManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onInfosLoaded(List<DownloadInfo> infos)
    {
        manager.handleLoadedInfos(infos);
    }
}
