/*
 * Scan-completed callback handed to MediaScannerConnection.scanFile by ShareHelper; it ignores the
 * path and URI.
 */
package com.brarofen.shuffle.share;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  @Override
  public void onScanCompleted(final String path, Uri uri) {}
}
