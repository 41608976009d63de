/*
 * Verifies a plain URL download by hashing the saved file on an AsyncTask worker thread and
 * comparing the result with the MD5 in the request parameters. A mismatch stores an exception
 * describing both hashes, and a read error stores that IOException. Both delete the file and yield
 * false. On the main thread the result then sets the task to SUCCEED or FAILED, with no retry
 * path.
 */
package com.brarofen.download2;

import android.os.AsyncTask;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.FileUtil;
import com.brarofen.base.utils.MD5Utils;

import java.io.FileInputStream;
import java.io.IOException;

class LegacyMd5CheckTask extends AsyncTask<Void, Void, Boolean> {
    final UrlDownloadTask task;

    LegacyMd5CheckTask(UrlDownloadTask task) {
        this.task = task;
    }

    /**
     * The stream is closed on every exit. Only IOException is turned into a false result; any
     * other throwable is rethrown after the stream is closed.
     */
    protected Boolean doInBackground(Void... params) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(this.task.info.requestParam.filePath);
            String md5 = MD5Utils.md5Digest(inputStream);
            Log.d(UrlDownloadTask.TAG, "md5 check source md5 = %s, target md5 = %s", this.task.info.requestParam.md5, md5);
            if (this.task.info.requestParam.md5.equals(md5)) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                return Boolean.valueOf(true);
            }
            this.task.info.error = new Exception(String.format("md5 check source md5 = %s, target md5 = %s", new Object[]{this.task.info.requestParam.md5, md5}));
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            FileUtil.deleteFile(this.task.info.requestParam.filePath);
            return Boolean.valueOf(false);
        } catch (IOException readError) {
            this.task.info.error = readError;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            FileUtil.deleteFile(this.task.info.requestParam.filePath);
            return Boolean.valueOf(false);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw th;
        }
    }

    protected void onPostExecute(Boolean pass) {
        onVerifyResult(pass);
    }

    protected void onVerifyResult(Boolean pass) {
        // Progress is set to 100 in both outcomes, before the state is chosen.
        this.task.info.progress = 100;
        // A null result also ends in FAILED, since only the TRUE instance counts as a pass.
        if (Boolean.TRUE == pass) {
            this.task.info.state = DownloadInfo2.State.SUCCEED;
        } else {
            this.task.info.state = DownloadInfo2.State.FAILED;
        }
    }
}
