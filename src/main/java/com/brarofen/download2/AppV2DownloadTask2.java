package com.brarofen.download2;

import com.brarofen.download2.DownloadInfo2.State;
import com.brarofen.net.AsyncHttpClient;
import com.brarofen.net.AsyncHttpRequest;

import java.io.File;
import java.net.URLEncoder;

/**
 * App download: the original url first; a file that fails its md5 check is fetched once more from
 * the apk server (GET_URL). A complete file already at the path is checked first (VERIFY).
 */
class AppV2DownloadTask2 extends UrlDownloadTask {
    static final String TAG = "AppV2DownloadTask2";
    static final String APK_SERVER_URL = "http://api.example/api/v1/apk/download?packageName=";

    enum DownloadStep {
        ORIGINAL_URL, GET_URL, VERIFY
    }

    final String md5;
    DownloadStep step = DownloadStep.ORIGINAL_URL;

    AppV2DownloadTask2(DownloadRequestParam requestParam, AsyncHttpClient requestClient) {
        this(requestParam, TAG, requestClient);
    }

    AppV2DownloadTask2(DownloadRequestParam requestParam, String logTag, AsyncHttpClient requestClient) {
        super(requestParam, logTag, requestClient);
        this.md5 = requestParam.md5;
    }

    @Override
    void start() {
        // A file at the path is only checked when there is an md5 to check it against; otherwise
        // the download starts from the original url.
        if (this.md5 != null && new File(this.info.requestParam.filePath).exists()) {
            this.step = DownloadStep.VERIFY;
            // Set here because no request is started on this path to mark it RUNNING.
            this.info.state = State.RUNNING;
            verify();
        } else {
            startVerify();
        }
    }

    /** Downloads from the original url, to be verified when done (also after a failed VERIFY). */
    void startVerify() {
        // Reset so that a retry after a failed VERIFY counts as an original-url download.
        this.step = DownloadStep.ORIGINAL_URL;
        super.start();
    }

    AsyncHttpRequest createRequest() throws Exception {
        // The package name is url-encoded as UTF-8, so reserved characters in it stay inside one
        // query value.
        return new AsyncHttpRequest(APK_SERVER_URL + URLEncoder.encode(this.info.requestParam.packageName, "UTF-8"),
                this.info.requestParam.filePath);
    }

    @Override
    void onRequestCompleted() {
        // Reads the final byte count before the state is set or the check starts.
        update();
        if (this.md5 == null) {
            this.info.progress = 100;
            this.info.state = State.SUCCEED;
        } else {
            verify();
        }
    }

    @Override
    void verify() {
        // AppDownloadTask2 overrides this with its own check.
        new AppMd5CheckTask(this).execute();
    }
}
