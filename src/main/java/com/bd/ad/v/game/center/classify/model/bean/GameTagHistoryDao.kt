/*
 * Reads and writes the game_tag_history table that stores tag search history. Lookups go by name,
 * and recency goes by last_search_time.
 */
package com.bd.ad.v.game.center.classify.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GameTagHistoryDao {

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(vararg bean: GameTagBean): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(bean: GameTagBean): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(bean: GameTagBean): Int

    @Delete
    fun deleteItem(bean: GameTagBean): Int

    @Query("SELECT * FROM game_tag_history WHERE name = :name")
    fun getItem(name: String): GameTagBean?

    @Query("SELECT * FROM game_tag_history")
    fun getAll(): List<GameTagBean>

    /**
     * Returns the newest searches first, eight rows unless another count is given.
     */
    @Query("SELECT * FROM game_tag_history ORDER BY last_search_time DESC limit :count")
    fun getTopHistoryList(count: Int = 8): List<GameTagBean>

    /**
     * Removes rows searched strictly before time and returns how many were deleted.
     */
    @Query("DELETE FROM game_tag_history WHERE last_search_time < :time")
    fun deleteOldItem(time: Long): Int

    @Query("DELETE FROM game_tag_history")
    fun clearAll(): Int

}
