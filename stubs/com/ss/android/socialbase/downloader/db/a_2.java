// Stands in for the maker's downloader database (socialbase.downloader.db.a_2): the `downloader` table of
// download tasks, one row per task, looked up by url or id. The app reads and deletes its rows with SQL.
package com.ss.android.socialbase.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ss.android.downloadlib.g;
import com.ss.android.socialbase.downloader.model.b_2;

public class a_2 extends SQLiteOpenHelper {
    private static volatile a_2 instance;

    private a_2(Context context) {
        super(context, "ss_downloader.db", null, 1);
    }

    public static a_2 a() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context());
                }
            }
        }
        return instance;
    }

    /** The downloader's context, or the running application before the downloader is set up. */
    private static Context context() {
        if (g.context() != null) {
            return g.context();
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no context for the downloader database", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS downloader (_id INTEGER PRIMARY KEY, url TEXT, name TEXT,"
                + " savePath TEXT, packageName TEXT, mimeType TEXT, status INTEGER, curBytes INTEGER,"
                + " totalBytes INTEGER, downloadTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Writes the task's row, inserting it when missing. */
    public synchronized void save(b_2 info) {
        getWritableDatabase().insertWithOnConflict("downloader", null, info.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Updates an existing row only; false when the row is gone (the app deleted the task). */
    public synchronized boolean update(b_2 info) {
        return getWritableDatabase().update("downloader", info.toContentValues(), "_id=?", new String[]{String.valueOf(info.g())}) > 0;
    }

    public synchronized b_2 findByUrl(String url) {
        return find("url=?", url);
    }

    public synchronized b_2 findById(int id) {
        return find("_id=?", String.valueOf(id));
    }

    private b_2 find(String where, String arg) {
        if (arg == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query("downloader", null, where, new String[]{arg}, null, null, null)) {
            return cursor.moveToFirst() ? new b_2(cursor) : null;
        }
    }
}
