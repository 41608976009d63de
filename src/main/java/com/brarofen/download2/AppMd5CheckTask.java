/*
 * Checks a finished APK download against its expected MD5 on an AsyncTask worker thread, then
 * settles the owning AppV2DownloadTask2's state on the main thread. A match marks the task SUCCEED
 * at progress 100. A mismatch or read error records the error in task.info and deletes the file,
 * and task.step then picks the next move. From ORIGINAL_URL it builds and sends a fresh request
 * and moves to GET_URL, from VERIFY it restarts verification, and from any other step it fails the
 * task.
 */
package com.brarofen.download2;

import android.os.AsyncTask;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.FileUtil;
import com.brarofen.base.utils.MD5Utils;
import com.brarofen.logv3.model.packages.DownloadPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.net.AsyncHttpRequest;

import java.io.FileInputStream;
import java.io.IOException;

class AppMd5CheckTask extends AsyncTask<Void, Void, Boolean> {
    final AppV2DownloadTask2 task;

    AppMd5CheckTask(AppV2DownloadTask2 task) {
        this.task = task;
    }

    /**
     * Every exit path closes the stream before returning or rethrowing. The file at filePath is
     * deleted whenever the check does not pass, so a later attempt starts without the rejected
     * file.
     */
    protected Boolean doInBackground(Void... params) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(this.task.info.requestParam.filePath);
            String md5 = MD5Utils.md5Digest(inputStream);
            Log.d(AppV2DownloadTask2.TAG, "md5 check source md5 = %s, target md5 = %s", this.task.md5, md5);
            if (this.task.md5.equals(md5)) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                return Boolean.valueOf(true);
            }
            this.task.info.error = new Exception(String.format("md5 check source md5 = %s, target md5 = %s", new Object[]{this.task.md5, md5}));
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
        // The identity comparison works because doInBackground only returns Boolean.valueOf
        // results, which are the cached TRUE and FALSE instances; a null result takes the failure
        // path.
        if (pass == Boolean.TRUE) {
            this.task.info.progress = 100;
            this.task.info.state = DownloadInfo2.State.SUCCEED;
            return;
        }
        TaskEvent.Builder eventBuilder;
        ExtraPackage.Builder builder;
        switch (this.task.step) {
            case ORIGINAL_URL:
                AsyncHttpRequest request;
                try {
                    request = this.task.createRequest();
                } catch (Exception ex) {
                    // A createRequest failure ends the task as FAILED and logs a READY/FAIL
                    // download event carrying the URL, with no further retry.
                    this.task.info.state = DownloadInfo2.State.FAILED;
                    this.task.info.error = ex;
                    eventBuilder = new TaskEvent.Builder().action(TaskEvent.Action.DOWNLOAD).status(TaskEvent.Status.READY).result(TaskEvent.Result.FAIL).error_detail(ex.getMessage());
                    builder = new ExtraPackage.Builder().download_package(new DownloadPackage.Builder().url(this.task.info.requestParam.url).build());
                    LogDispatcher.getInstance().logTaskEvent(eventBuilder, builder);
                    Log.d(AppV2DownloadTask2.TAG, "request apk server exception errormsg = %s", ex.getMessage());
                    return;
                }
                // RequestCallback compares each request event with this stored id to route it back
                // to this task.
                this.task.requestId = this.task.requestClient.execute(request);
                this.task.step = AppV2DownloadTask2.DownloadStep.GET_URL;
                this.task.info.state = DownloadInfo2.State.RUNNING;
                Log.d(AppV2DownloadTask2.TAG, "request apk server requestId = %d", Long.valueOf(this.task.requestId));
                return;
            case VERIFY:
                this.task.startVerify();
                return;
            default:
                this.task.info.state = DownloadInfo2.State.FAILED;
                return;
        }
    }
}
