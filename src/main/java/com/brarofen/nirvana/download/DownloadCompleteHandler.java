package com.brarofen.nirvana.download;

/**
 * Takes a finished app or patch file on to installation. installExtra is the request's extra.
 */
public interface DownloadCompleteHandler {

  /**
   * For an APP download the extra is also the package name given to the downloader.
   */
  void onAppDownloaded(String filePath, String installExtra);

  void onPatchDownloaded(String filePath, String installExtra);
}
