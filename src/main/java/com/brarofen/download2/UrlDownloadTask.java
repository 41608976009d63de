/*
 * Drives one url download through the shared AsyncHttpClient. start submits the request and keeps
 * its id, and every later step looks the request up by that id. The request callbacks fill in the
 * shared info that the manager returns to callers. Subclasses reuse these steps and override
 * verify to choose the md5 check.
 */
package com.brarofen.download2;

import android.os.SystemClock;

import com.brarofen.download2.DownloadInfo2.State;
import com.brarofen.net.AsyncHttpClient;
import com.brarofen.net.AsyncHttpRequest;

/**
 * Downloads requestParam.url to requestParam.filePath, resuming a partial file, then checks the
 * file against requestParam.md5 when one is given.
 */
class UrlDownloadTask extends DownloadTaskBase {
    static final String TAG = "UrlDownloadTask";

    UrlDownloadTask(DownloadRequestParam requestParam, AsyncHttpClient requestClient) {
        this(requestParam, TAG, requestClient);
    }

    UrlDownloadTask(DownloadRequestParam requestParam, String logTag, AsyncHttpClient requestClient) {
        super(requestParam, logTag, requestClient);
    }

    @Override
    void start() {
        // The last error is cleared and the state marked running before submitting, so a restart
        // after a failure starts clean.
        this.info.state = State.RUNNING;
        this.info.error = null;
        // The returned id is the only link to the request, and cancel, update and the callbacks
        // all depend on it.
        this.requestId = this.requestClient.execute(
                new AsyncHttpRequest(this.info.requestParam.url, this.info.requestParam.filePath));
    }

    @Override
    void onRequestStart() {
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    void onRequestConnected() {
        AsyncHttpRequest request = this.requestClient.getRequest(this.requestId);
        // The offset the request resumed from, which is nonzero when a partial file is continued.
        this.startBytes = request.getStartOffset();
        this.info.contentLength = request.getTotalBytes();
        this.info.totalSize = this.info.contentLength;
        update();
    }

    @Override
    void onRequestCompleted() {
        update();
        // Without an md5 the file counts as done at once; with one, the outcome is left to verify.
        if (this.info.requestParam.md5 == null) {
            this.info.progress = 100;
            this.info.state = State.SUCCEED;
        } else {
            verify();
        }
    }

    void verify() {
        new LegacyMd5CheckTask(this).execute();
    }

    @Override
    void onRequestFailed() {
        // The error comes from the request's response, so getMessage of it is what gets logged for
        // a failed task.
        this.info.error = this.requestClient.getRequest(this.requestId).getResponse().getException();
        this.info.state = State.FAILED;
    }

    @Override
    void cancel() {
        this.requestClient.cancel(this.requestId);
        this.info.state = State.CANCELED;
    }

    @Override
    void update() {
        AsyncHttpRequest request = this.requestClient.getRequest(this.requestId);
        // With no request for the id there is nothing to read, and info keeps its last values.
        if (request == null) {
            return;
        }
        this.info.downloadedSize = request.getDownloadedBytes();
        // Progress is only computed for a known length. For example, 3000 of 12000 bytes gives
        // 3000 * 100 / 12000 = 25. A length of 0 or less leaves progress as it was and avoids a
        // division by zero.
        if (this.info.contentLength > 0) {
            this.info.progress = (int) (this.info.downloadedSize * 100 / this.info.contentLength);
        }
    }
}
