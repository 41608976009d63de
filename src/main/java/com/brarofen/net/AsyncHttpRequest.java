package com.brarofen.net;

import java.util.List;

/** A GET of url whose body goes to filePath, resuming a partial download of it. */
public class AsyncHttpRequest {

  final String url;

  final Headers headers = new Headers();

  final HttpResponse response = new HttpResponse();

  final DownloadTask output;

  /** Bytes already in the file when this response's body began. */
  volatile long startOffset;

  volatile long downloadedBytes;

  public AsyncHttpRequest(String url, String filePath) {
    this.url = url;
    output = new DownloadTask(filePath);
    // Starts at what an earlier attempt left in the temp file, so progress counts the resumed part
    // before headers arrive.
    downloadedBytes = output.existingBytes();
  }

  public String getUrl() {
    return url;
  }

  public Headers getHeaders() {
    return headers;
  }

  public HttpResponse getResponse() {
    return response;
  }

  public long getStartOffset() {
    return startOffset;
  }

  public long getDownloadedBytes() {
    return downloadedBytes;
  }

  /** The full size of the file, or -1 while unknown. */
  public long getTotalBytes() {
    long length = response.getContentLength();
    // For example 1000 bytes already on disk and a 206 with Content-Length 500 give 1500.
    return length < 0 ? -1 : startOffset + length;
  }

  public List<TrackInfo> getTrackInfos() {
    return response.getTrackInfos();
  }
}
