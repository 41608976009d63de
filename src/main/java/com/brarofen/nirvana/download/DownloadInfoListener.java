/*
 * Callback contract notified when a download's progress or state changes.
 */
package com.brarofen.nirvana.download;

public interface DownloadInfoListener
{
    
    public void onProgressChanged(DownloadInfo info);

    public void onStateChanged(DownloadInfo info);

}
