/*
 * Holds the in-memory map that each DownloadManager lookup reads, and writes changes through to
 * DownloadDatabase, whose work runs later on its own thread. The map always changes first; a
 * failed database write is only logged. Downloader updates are matched to a record by their
 * request url. Progress updates change the record in memory only; state updates also store it.
 */
package com.brarofen.nirvana.download;

import android.content.Context;

import com.brarofen.base.log.Log;
import com.brarofen.download2.DownloadInfo2;
import com.brarofen.nirvana.download.storage.DownloadDatabase;
import com.brarofen.nirvana.download.storage.InfoListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DownloadManager's downloads by id (the url), mirrored to the database. The downloader's updates
 * are taken only while a download is active here, so a paused or cancelled one keeps its status
 * when its stopped task reports in.
 */
class DownloadStore
{
    private static final String TAG = "DownloadStore";

    /**
     * Records are changed in place by the update methods, so a caller already holding a
     * DownloadInfo sees each change.
     */
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<String, DownloadInfo>();
    private final DownloadDatabase database;

    DownloadStore(Context context)
    {
        database = new DownloadDatabase(context);
    }

    void load(InfoListCallback callback)
    {
        database.loadAll(callback);
    }

    void putAll(List<DownloadInfo> loaded)
    {
        // Records read from the database are not written back.
        for (DownloadInfo info : loaded)
            infos.put(info.id, info);
    }

    void put(DownloadInfo info)
    {
        // The map entry exists before the save is queued, so get finds it at once.
        infos.put(info.id, info);
        save(info);
    }

    void save(DownloadInfo info)
    {
        database.save(info, new InfoStateCallback(this, info));
    }

    void remove(String id)
    {
        // The record is gone from lookups at once; the database row is deleted later.
        infos.remove(id);
        database.delete(id, new StringStateCallback(this, id));
    }

    boolean contains(String id)
    {
        return infos.containsKey(id);
    }

    DownloadInfo get(String id)
    {
        return infos.get(id);
    }

    Collection<DownloadInfo> all()
    {
        return infos.values();
    }

    List<DownloadInfo> getByStatus(DownloadInfo.Status... statuses)
    {
        List<DownloadInfo> result = new ArrayList<DownloadInfo>();
        // Calling this with no statuses returns an empty list.
        for (DownloadInfo info : infos.values())
            if (Arrays.asList(statuses).contains(info.status))
                result.add(info);
        return result;
    }

    boolean acceptsProgress(DownloadInfo2 raw)
    {
        DownloadInfo info = infos.get(raw.requestParam.url);
        // An unknown url, or a record that is paused, failed or finished, refuses the report; for
        // example, a report arriving after pause has set PAUSED_BY_APP is dropped.
        return info != null && isActive(info.status);
    }

    boolean acceptsState(DownloadInfo2 raw)
    {
        return acceptsProgress(raw);
    }

    /**
     * Callers check acceptsProgress first, since a missing record is not handled here; the new
     * snapshot replaces rawInfo and its state sets the status.
     */
    DownloadInfo updateProgress(DownloadInfo2 raw)
    {
        DownloadInfo info = infos.get(raw.requestParam.url);
        info.rawInfo = raw;
        info.status = toStatus(raw.state);
        return info;
    }

    DownloadInfo updateState(DownloadInfo2 raw)
    {
        DownloadInfo info = updateProgress(raw);
        save(info);
        return info;
    }

    void handleResult(String key, boolean success)
    {
        // Only logged; the map keeps the change either way.
        if (!success)
            Log.w(TAG, "could not store download " + key);
    }

    static boolean isActive(DownloadInfo.Status status)
    {
        return status == DownloadInfo.Status.CREATED || status == DownloadInfo.Status.PENDING
                || status == DownloadInfo.Status.DOWNLOADING;
    }

    private static DownloadInfo.Status toStatus(DownloadInfo2.State state)
    {
        switch (state)
        {
            case PENDING:
                return DownloadInfo.Status.PENDING;
            case RUNNING:
                return DownloadInfo.Status.DOWNLOADING;
            case SUCCEED:
                return DownloadInfo.Status.SUCCESS;
            case FAILED:
                return DownloadInfo.Status.FAILED;
            default:
                // Any downloader state not listed above becomes CANCELED.
                return DownloadInfo.Status.CANCELED;
        }
    }
}
