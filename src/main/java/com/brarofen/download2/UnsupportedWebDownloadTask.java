/*
 * A task type whose request hooks, cancel and update do nothing. Starting it always throws
 * IllegalStateException, so callers must not start it.
 */
package com.brarofen.download2;

import com.brarofen.net.AsyncHttpClient;

class UnsupportedWebDownloadTask extends DownloadTaskBase {
    UnsupportedWebDownloadTask(DownloadRequestParam requestParam, String logTag, AsyncHttpClient requestClient) {
        super(requestParam, logTag, requestClient);
    }

    @Override
    void onRequestStart() {
    }

    @Override
    void onRequestConnected() {
    }

    @Override
    void onRequestCompleted() {
    }

    @Override
    void onRequestFailed() {
    }

    @Override
    void start() {
        throw new IllegalStateException("no webdownload version");
    }

    @Override
    void cancel() {
    }

    @Override
    void update() {
    }
}
