/*
 * Holds the changing status of one download: its state, progress figures and last error, tied to a
 * fixed set of request parameters. The state starts at PENDING and counts as finished at CANCELED,
 * SUCCEED or FAILED. copy() takes a snapshot that gets its own request parameter copy.
 */
package com.brarofen.download2;

public final class DownloadInfo2 {

  public enum State {
    PENDING, // 等待下载
    RUNNING, // 正在下载
    CANCELED, // 已取消
    SUCCEED,
    FAILED
  }

  public State state;
  public int progress;
  public long contentLength;
  public final DownloadRequestParam requestParam;
  public long downloadedSize;
  public long totalSize;
  public Exception error;

  @Override
  public Object clone() {
    return copy();
  }

  public DownloadInfo2(DownloadRequestParam param) {
    state = State.PENDING;
    // -1 marks the content length as not known yet.
    contentLength = -1;
    requestParam = param;
  }

  public boolean isFinished() {
    return state == State.CANCELED || state == State.SUCCEED || state == State.FAILED;
  }

  public boolean isPending() {
    return state == State.PENDING;
  }

  public DownloadInfo2 copy() {
    DownloadInfo2 copy = new DownloadInfo2(requestParam.copy());
    copy.state = state;
    copy.progress = progress;
    copy.contentLength = contentLength;
    copy.downloadedSize = downloadedSize;
    copy.totalSize = totalSize;
    copy.error = error;
    return copy;
  }

}
