/*
 * Receives download state updates, either for one task or as a batch for all tracked tasks.
 */
package com.brarofen.download2;

import java.util.List;

public interface DownloadListener {
    void onDownloadUpdated(DownloadInfo2 downloadInfo2);

    void onDownloadsUpdated(List<DownloadInfo2> list);
}
