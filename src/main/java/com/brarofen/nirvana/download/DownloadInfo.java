package com.brarofen.nirvana.download;

import com.brarofen.download2.DownloadInfo2;

/**
 * The record DownloadManager keeps (and stores) for one download: the last snapshot of the
 * downloader's DownloadInfo2 plus what the UI shows. id is the url, identity the caller's key.
 */
public class DownloadInfo
{
    public enum Status
    {
        CREATED, PENDING, DOWNLOADING, PAUSED_BY_NETWORK, PAUSED_BY_APP, PAUSED_BY_MEDIA, SUCCESS,
        FAILED, CANCELED, DELETED;

        /**
         * DownloadManager.start(request) replaces a download in any of these states with a new
         * record instead of restarting it.
         */
        public boolean isComplete()
        {
            return this == SUCCESS || this == FAILED || this == CANCELED || this == DELETED;
        }
    }

    public enum ContentType
    {
        APP, PATCH
    }

    /**
     * The url; it is also the key in DownloadStore and in the database.
     */
    public String id;
    public String identity;
    public Status status;
    public DownloadInfo2 rawInfo;
    public boolean showNotification;
    public boolean silent;
    public String title;
    /**
     * Creation time in epoch milliseconds, set when the request is added.
     */
    public long timestamp;
    public ContentType contentType;
    public boolean autoInstallDisabled;
    public String installExtra;
}
