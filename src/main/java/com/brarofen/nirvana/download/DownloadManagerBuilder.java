/*
 * Fluent builder for a DownloadManager: each setter stores its argument and returns the builder,
 * and build hands the builder itself to the DownloadManager constructor, which reads the collected
 * fields from it.
 */
package com.brarofen.nirvana.download;

import android.app.Activity;
import android.content.Context;

import com.brarofen.appmanager.AppManager;

public class DownloadManagerBuilder
{
    Context context;
    de.greenrobot.event.EventBus eventBus;
    AppManager appManager;
    String appName;
    String tag;
    String referrer;
    
    Class<? extends Activity> activityClass;

    public DownloadManagerBuilder setContext(Context context)
    {
        this.context = context;
        return this;
    }

    public DownloadManagerBuilder setAppManager(AppManager appManager)
    {
        this.appManager = appManager;
        return this;
    }

    public DownloadManager build()
    {
        return new DownloadManager(this);
    }
}
