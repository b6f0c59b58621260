/*
 * Room database at schema version 1 holding only the history table; DB_NAME is its file name.
 */
package com.bd.ad.v.game.center.search.model

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SearchHistory::class], version = 1, exportSchema = true)
abstract class SearchHistoryDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        const val DB_NAME = "search.db"
    }
}
