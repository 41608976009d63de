/*
 * Carries every setting of one download, copied field by field from DownloadRequestBuilder into
 * final package-private fields, so only this package reads them. DownloadManager reads it once, to
 * build the stored record and the downloader's request parameters.
 */
package com.brarofen.nirvana.download;

import com.brarofen.download2.DownloadRequestParam;
import com.brarofen.logv3.model.packages.DownloadPackage;

/**
 * An immutable download request, made by DownloadRequestBuilder and handed to DownloadManager.
 */
public class DownloadRequest
{
    final DownloadRequestParam.Type requestType;
    final DownloadPackage.VerifyType verifyType;
    final String url;
    final String title;
    final String md5;
    final String cookie;
    final String userAgent;
    final String referrer;
    /**
     * For an APP request this value is also sent to the downloader as the package name, in place
     * of packageName.
     */
    final String extra;
    final int priority;
    final DownloadInfo.ContentType contentType;
    final boolean resumable;
    final boolean silent;
    final boolean notify;
    final String packageName;
    final String versionName;
    final long size;
    final String iconUrl;
    /**
     * Becomes the record's identity; when null the url is used.
     */
    final String downloadIdentity;
    /**
     * Directory for the file; when null the app's external Downloads directory is used.
     */
    final String savePath;
    final boolean autoRetry;

    DownloadRequest(DownloadRequestBuilder builder)
    {
        requestType = builder.requestType;
        verifyType = builder.verifyType;
        url = builder.url;
        title = builder.title;
        md5 = builder.md5;
        cookie = builder.cookie;
        userAgent = builder.userAgent;
        referrer = builder.referrer;
        extra = builder.extra;
        priority = builder.priority;
        contentType = builder.contentType;
        resumable = builder.resumable;
        silent = builder.silent;
        notify = builder.notify;
        packageName = builder.packageName;
        versionName = builder.versionName;
        size = builder.size;
        iconUrl = builder.iconUrl;
        downloadIdentity = builder.downloadIdentity;
        savePath = builder.savePath;
        autoRetry = builder.autoRetry;
    }
}
