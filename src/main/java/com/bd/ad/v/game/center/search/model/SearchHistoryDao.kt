/*
 * Room queries over the history table. The list queries return the newest searches first and break
 * ties by keyword in alphabetical order.
 */
package com.bd.ad.v.game.center.search.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM history ORDER BY last_search_time DESC, keyword ASC")
    fun getAll(): MutableList<SearchHistory>

    @Query("SELECT * FROM history WHERE keyword = :keyword")
    fun getItem(keyword: String): SearchHistory?

    @Query("SELECT * FROM history ORDER BY last_search_time DESC, keyword ASC LIMIT :limitNum")
    fun getTopHistoryList(limitNum: Int = 10) : List<SearchHistory>

    /**
     * REPLACE means inserting a keyword that already exists overwrites its row, which refreshes
     * its search time; the result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: SearchHistory) : Long

    /**
     * Rows are matched by their keyword primary key; the result is the count of rows updated.
     */
    @Update()
    fun updateItem(item: SearchHistory) : Int

    @Delete
    fun deleteItem(item: SearchHistory) : Int

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM history")
    fun clearAll() : Int

    /**
     * 删除超过 [time] , 即 [SearchHistory.lastSearchTime] < [time]
     */
    @Query("DELETE FROM history WHERE last_search_time < :time")
    fun deleteOldItem(time: Long) : Int
}
