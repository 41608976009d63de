/*
 * An app download that runs AppV2DownloadTask2's steps but checks an existing or freshly
 * downloaded file with Md5VerifyTask instead of AppMd5CheckTask.
 */
package com.brarofen.download2;

import com.brarofen.net.AsyncHttpClient;

/** The APP type: an AppV2DownloadTask2 checked by Md5VerifyTask. */
class AppDownloadTask2 extends AppV2DownloadTask2 {
    static final String TAG = "AppDownloadTask2";

    AppDownloadTask2(DownloadRequestParam requestParam, AsyncHttpClient requestClient) {
        super(requestParam, TAG, requestClient);
    }

    @Override
    void verify() {
        new Md5VerifyTask(this).execute();
    }
}
