/*
 * Reports a storage operation's success flag to DownloadStore.handleResult under a fixed string
 * key given at construction.
 */
package com.brarofen.nirvana.download;

import com.brarofen.nirvana.download.storage.ResultCallback;

class StringStateCallback implements ResultCallback
{
    final DownloadStore manager;
    final String key;
    
    StringStateCallback(DownloadStore manager, String key) {
        this.manager = manager;
        this.key = key;
    }
    
    @Override
    public void onResult(boolean success) {
        manager.handleResult(key, success);
    }
}
