/*
 * Builds an in-memory SQLite table holding one row and runs two lookups through
 * RxRoom.createSingle, one for a missing id and one for the stored id. The callable returns null
 * when the cursor has no first row. createSingle turns that null into an EmptyResultSetException
 * error, while a non-null value is emitted as the single result.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Single lookup of a game the download table doesn't hold ends in EmptyResultSetException. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxRoomEmptyResultTest {

    @Test
    public void singleQueryOfMissingRowErrorsWithEmptyResultSet() {
        // The null is the cursor factory; create always makes an in-memory database that is gone
        // once it is closed.
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE download_game (gameId INTEGER PRIMARY KEY, packageName TEXT)");
        db.execSQL("INSERT INTO download_game VALUES (1, 'com.example.one')");

        RxRoom.createSingle(() -> {
            // Id 2 has no row, so moveToFirst is false and the callable returns null;
            // try-with-resources closes the cursor either way.
            try (Cursor cursor = db.rawQuery("SELECT packageName FROM download_game WHERE gameId = ?", new String[]{"2"})) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }).test().assertError(EmptyResultSetException.class);

        RxRoom.createSingle(() -> {
            // Id 1 is the inserted row, so its package name is the one emitted value.
            try (Cursor cursor = db.rawQuery("SELECT packageName FROM download_game WHERE gameId = ?", new String[]{"1"})) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }).test().assertResult("com.example.one");
        db.close();
    }
}
