/*
 * Keeps one row of show and click counts per category in a SQLite table keyed by category id.
 * loadAll returns every row as a sparse array, and save writes one usage over any existing row.
 * Both run on the counter's worker thread.
 */
package com.brarofen.shuffle.category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import com.brarofen.base.log.Log;

class UsageDatabase extends SQLiteOpenHelper {

  public UsageDatabase(Context context) {
    super(context, "usage_for_category", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE category_usages (category INTEGER PRIMARY KEY, show_times INTEGER, click_times INTEGER);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public SparseArray<CategoryUsage> loadAll() {
    Cursor cursor = null;
    SparseArray<CategoryUsage> usages = new SparseArray<CategoryUsage>();
    try {
      SQLiteDatabase db = getReadableDatabase();
      cursor = db.rawQuery("select category, show_times, click_times from category_usages", null);
      if (cursor != null) {
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty array is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          CategoryUsage usage = new CategoryUsage(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2));
          usages.put(usage.getCategoryId(), usage);
          if (SorterDefaults.defaultConfig.debugLog)
            Log.d(SorterDefaults.defaultConfig.name, "Load finish - " + usage.toString());
          cursor.moveToNext();
        }
      }
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return usages;
  }

  public void save(CategoryUsage usage) {
    ContentValues values = new ContentValues();
    values.put("category", usage.getCategoryId());
    values.put("show_times", usage.getShowTimes());
    values.put("click_times", usage.getClickTimes());
    SQLiteDatabase db = getWritableDatabase();
    // replace deletes any conflicting row and inserts, so this category's row ends up holding
    // exactly these counts.
    db.replace("category_usages", null, values);
    if (SorterDefaults.defaultConfig.debugLog)
      Log.d(SorterDefaults.defaultConfig.name, "Save finish - " + values.toString());
  }
}
