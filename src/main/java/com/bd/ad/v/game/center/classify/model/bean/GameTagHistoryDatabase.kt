/*
 * Declares the Room database at version 1, holding only the game_tag_history table and exposing
 * its DAO. DB_NAME gives the file name to open.
 */
package com.bd.ad.v.game.center.classify.model.bean

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        GameTagBean::class
    ],
    version = 1,
    exportSchema = false
)
abstract class GameTagHistoryDatabase : RoomDatabase() {

    abstract fun gameTagHistoryDao(): GameTagHistoryDao

    companion object {
        const val DB_NAME = "game_tag_history.db"
    }

}
