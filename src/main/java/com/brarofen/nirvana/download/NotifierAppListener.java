/*
 * Cancels a download's notification whenever the app manager reports a state change or update for
 * its package, finding the download through the DownloadManager registered with Nirvana.
 */
package com.brarofen.nirvana.download;

import com.brarofen.appmanager.AppChangeListener;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.nirvana.Nirvana;

class NotifierAppListener extends AppChangeListener
{
	final DownloadNotifier notifier;
	
	NotifierAppListener(DownloadNotifier notifier)
	{
		this.notifier = notifier;
	}

	@Override
	public void onAppStateChanged(LocalAppInfo appInfo, boolean fromLocal)
	{
	    super.onAppStateChanged(appInfo, fromLocal);
		if (appInfo != null)
			refreshDownloadByPackage(appInfo.getPackageName());
	}

	@Override
	public void onAppUpdated(LocalAppInfo oldAppInfo,
			LocalAppInfo newAppInfo, boolean fromLocal)
	{
		super.onAppUpdated(oldAppInfo, newAppInfo, fromLocal);
		// Unlike the state handler, this has no null check, so newAppInfo must not be null.
		refreshDownloadByPackage(newAppInfo.getPackageName());
	}

	private void refreshDownloadByPackage(String packageName)
	{
		DownloadInfo info = Nirvana.get(DownloadManager.class).findByPackageName(packageName);
		// When no download matches the package, there is nothing to cancel.
		if (info != null)
			notifier.cancelNotification(info.id);
	}
}
