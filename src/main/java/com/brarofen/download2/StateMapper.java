/*
 * Translates a DownloadInfo2 state into the matching DownloadPackage status and returns null for
 * any state without a case. A null state throws NullPointerException at the switch.
 */
package com.brarofen.download2;

import com.brarofen.logv3.model.packages.DownloadPackage;

public class StateMapper {
    public static DownloadPackage.Status toPackageStatus(DownloadInfo2.State state) {
        switch (state) {
            case PENDING:
                return DownloadPackage.Status.PENDING;
            case RUNNING:
                return DownloadPackage.Status.RUNNING;
            case CANCELED:
                return DownloadPackage.Status.CANCELED;
            case SUCCEED:
                return DownloadPackage.Status.SUCCEED;
            case FAILED:
                return DownloadPackage.Status.FAILED;
            default:
                return null;
        }
    }
}
