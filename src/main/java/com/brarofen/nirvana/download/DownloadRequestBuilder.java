/*
 * Fluent builder collecting the fields of one download request: setters store their argument and
 * return the builder, and build passes the builder itself to the DownloadRequest constructor,
 * which reads the fields from it.
 */
package com.brarofen.nirvana.download;

import com.brarofen.download2.DownloadRequestParam;
import com.brarofen.logv3.model.packages.DownloadPackage;

public class DownloadRequestBuilder
{
    DownloadRequestParam.Type requestType;
    /**
     * Defaults to no verification unless setVerifyType is called.
     */
    DownloadPackage.VerifyType verifyType = DownloadPackage.VerifyType.NONE;
    String url;
    String title;
    String md5;
    String cookie;
    String userAgent;
    String referrer;
    String extra;
    /**
     * Stays 0 when setPriority is never called.
     */
    int priority;
    DownloadInfo.ContentType contentType;
    boolean resumable;
    boolean silent;
    /**
     * notify and autoRetry default to true, while resumable and silent start false.
     */
    boolean notify = true;

    String packageName;
    String versionName;
    /**
     * Stays 0 until setSize is called.
     */
    long size;
    String iconUrl;
    String downloadIdentity;
    String savePath;
    boolean autoRetry = true;

    public DownloadRequestBuilder setRequestType(DownloadRequestParam.Type requestType)
    {
        this.requestType = requestType;
        return this;
    }

    public DownloadRequestBuilder setVerifyType(DownloadPackage.VerifyType verifyType)
    {
        this.verifyType = verifyType;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url)
    {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it must be called as its own statement rather
     * than inside a chain.
     */
    public void setMd5(String md5)
    {
        this.md5 = md5;
    }

    public DownloadRequestBuilder setCookie(String cookie)
    {
        this.cookie = cookie;
        return this;
    }

    public DownloadRequestBuilder setUserAgent(String userAgent)
    {
        this.userAgent = userAgent;
        return this;
    }

    public DownloadRequestBuilder setReferrer(String referrer)
    {
        this.referrer = referrer;
        return this;
    }

    public DownloadRequestBuilder setExtra(String extra)
    {
        this.extra = extra;
        return this;
    }

    public DownloadRequestBuilder setPriority(int priority)
    {
        this.priority = priority;
        return this;
    }

    public DownloadRequestBuilder setContentType(DownloadInfo.ContentType contentType)
    {
        this.contentType = contentType;
        return this;
    }

    /**
     * Each call creates a new DownloadRequest from this builder, so the builder can be adjusted
     * and built again.
     */
    public DownloadRequest build()
    {
        return new DownloadRequest(this);
    }

    public DownloadRequestBuilder setSize(long size)
    {
        this.size = size;
        return this;
    }

    public DownloadRequestBuilder setAutoRetry(boolean autoRetry)
    {
        this.autoRetry = autoRetry;
        return this;
    }

}
