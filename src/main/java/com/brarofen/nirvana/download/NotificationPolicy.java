package com.brarofen.nirvana.download;

/**
 * Which downloads the notifier may touch at all: a silent download never gets a notification,
 * nor the completion hand-off that the notifier makes.
 */
class NotificationPolicy
{
    /**
     * Depends only on silent; showNotification is not read here.
     */
    static boolean shouldShow(DownloadInfo info)
    {
        return !info.silent;
    }
}
