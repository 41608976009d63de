/*
 * Shared state and lifecycle hooks for download tasks. Each task owns a DownloadInfo2 built from
 * its request parameters and remembers the id of its current request on the shared
 * AsyncHttpClient. It receives request events and periodic update calls through the abstract
 * methods.
 */
package com.brarofen.download2;

import android.os.SystemClock;

import com.brarofen.net.AsyncHttpClient;
import com.brarofen.net.TrackInfo;

import java.util.List;

abstract class DownloadTaskBase {
    protected final SpeedCalculator speedMeter = new SpeedCalculator();
    protected long startBytes;
    protected long startTime;
    protected final AsyncHttpClient requestClient;
    /**
     * Stays -1 until a request has been sent; RequestCallback matches request events against this
     * id.
     */
    protected long requestId = -1;
    protected final DownloadInfo2 info;
    protected final String logTag;

    abstract void cancel();

    abstract void onRequestCompleted();

    abstract void onRequestConnected();

    abstract void onRequestFailed();

    abstract void onRequestStart();

    abstract void start();

    abstract void update();

    DownloadTaskBase(DownloadRequestParam requestParam, String logTag, AsyncHttpClient requestClient) {
        this.logTag = logTag;
        this.requestClient = requestClient;
        this.info = new DownloadInfo2(requestParam);
    }

    long elapsedMillis() {
        return SystemClock.uptimeMillis() - this.startTime;
    }

    long bytesSinceStart() {
        // When the length is unknown (-1), the whole downloaded size is returned; otherwise the
        // result is contentLength minus startBytes, e.g. 1000 - 400 = 600.
        if (this.info.contentLength == -1) {
            return this.info.downloadedSize;
        }
        return this.info.contentLength - this.startBytes;
    }

    List<TrackInfo> getTrackInfos() {
        return this.requestClient.getRequest(this.requestId).getTrackInfos();
    }

    DownloadInfo2 getInfo() {
        return this.info;
    }

    long getRequestId() {
        return this.requestId;
    }

    String getUrl() {
        return this.info.requestParam.url;
    }
}
