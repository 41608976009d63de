/*
 * Stores each DownloadInfo as one JSON row keyed by its id, with a Gson that leaves out fields
 * holding exceptions. All database work runs on one single-thread executor, so the load, saves and
 * deletes happen in the order they were submitted. loadAll hands its list to the main thread,
 * while save and delete report their result on the executor thread. save builds its JSON on the
 * calling thread before queuing.
 */
package com.brarofen.nirvana.download.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.nirvana.download.DownloadInfo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps each DownloadInfo as JSON in SQLite, keyed by its id. Reads and writes run in order on one
 * thread; loaded infos are handed back on the main thread. A download's error is not kept.
 */
public class DownloadDatabase extends SQLiteOpenHelper
{
    private static final String TABLE = "downloads";
    /**
     * Fields declared as Throwable or a subclass are skipped in any nested object, such as inside
     * rawInfo, so they are never written and are absent after a load.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy()
    {
        @Override
        public boolean shouldSkipField(FieldAttributes f)
        {
            return Throwable.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz)
        {
            return false;
        }
    }).create();

    /**
     * A single thread keeps operations in order: a save queued before a delete of the same id is
     * written first, then removed.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadDatabase(Context context)
    {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The id is the primary key, so the replace in save overwrites a download's earlier row.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, info TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public void loadAll(final InfoListCallback callback)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                final List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
                // Every row is read, in no set order; an empty table gives an empty list.
                Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"info"}, null,
                        null, null, null, null);
                try
                {
                    while (cursor.moveToNext())
                        infos.add(GSON.fromJson(cursor.getString(0), DownloadInfo.class));
                }
                finally
                {
                    cursor.close();
                }
                // The cursor is closed before the list is posted to the main thread.
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onInfosLoaded(infos);
                    }
                });
            }
        });
    }

    /** The info is written out as it is now, so later changes need another save. */
    public void save(DownloadInfo info, final ResultCallback callback)
    {
        // The JSON is built here, on the caller's thread, before the task is queued.
        final ContentValues values = new ContentValues();
        values.put("id", info.id);
        values.put("info", GSON.toJson(info));
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // replace inserts or overwrites the row and returns -1 on failure; the callback
                // runs on the executor thread.
                callback.onResult(getWritableDatabase().replace(TABLE, null, values) != -1);
            }
        });
    }

    public void delete(final String id, final ResultCallback callback)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Reports false when no row had this id, as well as when nothing could be deleted.
                callback.onResult(
                        getWritableDatabase().delete(TABLE, "id = ?", new String[] {id}) > 0);
            }
        });
    }
}
