/*
 * Holds a failure count and the download infos captured with it; toString prints only counts.
 */
package com.brarofen.nirvana.download;

import java.util.ArrayList;
import java.util.List;

class FailureSnapshot {
    int failedCount;
    List<DownloadInfo> snapshots;

    {
        snapshots = new ArrayList<DownloadInfo>();
    }

    @Override
    public String toString() {
        return "[failedCount: " + failedCount + "] [snapshots.size: " + snapshots.size() + "]";
    }
}
