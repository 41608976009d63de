/*
 * Checks a downloaded file against the expected MD5 in the background, then decides the owning
 * download task's next step. doInBackground hashes the file at the request path and returns TRUE
 * on a match. On a mismatch or read error it records the error, deletes the file and returns
 * FALSE. onPostExecute hands the result to handleResult, which marks success or, on failure, acts
 * on the task's current step.
 */
package com.brarofen.download2;

import android.os.AsyncTask;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.FileUtil;
import com.brarofen.base.utils.MD5Utils;
import com.brarofen.download2.DownloadInfo2.State;
import com.brarofen.logv3.model.packages.DownloadPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.net.AsyncHttpRequest;

import java.io.FileInputStream;
import java.io.IOException;

class Md5VerifyTask extends AsyncTask<Void, Void, Boolean> {

  /**
   * Shared with the download task, whose info, step, request id and expected md5 are read and
   * written here.
   */
  final AppDownloadTask2 task;

  Md5VerifyTask(AppDownloadTask2 task) {
    this.task = task;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(task.info.requestParam.filePath);
      String md5 = MD5Utils.md5Digest(fis);
      Log.d(AppDownloadTask2.TAG, "md5 check source md5 = %s, target md5 = %s",
          task.md5, md5);
      // String.equals is case-sensitive, so both digests must use the same hex letter case to
      // match.
      if (task.md5.equals(md5)) {
        return Boolean.TRUE;
      }
      task.info.error = new Exception(String.format(
          "md5 check source md5 = %s, target md5 = %s", task.md5, md5));
    } catch (IOException e) {
      task.info.error = e;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
      }
    }
    // 校验未通过
    FileUtil.deleteFile(task.info.requestParam.filePath);
    return Boolean.FALSE;
  }

  @Override
  protected void onPostExecute(Boolean result) {
    handleResult(result);
  }

  protected void handleResult(Boolean md5Result) {
    // doInBackground returns only the Boolean.TRUE and Boolean.FALSE constants, so this identity
    // check matches a passed verification.
    if (md5Result == Boolean.TRUE) {
      task.info.progress = 100;
      task.info.state = State.SUCCEED;
    } else {
      switch (task.step) {
        // At the original URL, a failed check falls back to requesting a new download URL from the
        // server. If building that request throws, the task fails and a READY-stage failure event
        // is logged.
        case ORIGINAL_URL: {
          AsyncHttpRequest request;
          try {
            request = task.createRequest();
          } catch (Exception e) {
            task.info.state = State.FAILED;
            task.info.error = e;
            TaskEvent.Builder event = new TaskEvent.Builder()
                .action(TaskEvent.Action.DOWNLOAD)
                .status(TaskEvent.Status.READY)
                .result(TaskEvent.Result.FAIL)
                .error_detail(e.getMessage());

            ExtraPackage.Builder pkg = new ExtraPackage.Builder().download_package(
                new DownloadPackage.Builder().url(task.info.requestParam.url)
                    .build());
            LogDispatcher.getInstance().logTaskEvent(event, pkg);
            Log.d(AppDownloadTask2.TAG,
                "request apk server exception errormsg = %s", e.getMessage());
            break;
          }
          task.requestId = task.requestClient.execute(request);
          // Moving to GET_URL keeps a later failure from taking this branch again.
          task.step = AppDownloadTask2.DownloadStep.GET_URL;
          task.info.state = State.RUNNING;
          Log.d(AppDownloadTask2.TAG, "request apk server requestId = %d",
              task.requestId);
          break;
        }
        case VERIFY:
          task.startVerify();
          break;
        // Every other step ends the download as failed.
        default:
          task.info.state = State.FAILED;
          break;
      }
    }
  }
}
