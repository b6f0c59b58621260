/*
 * Serves both as a tag parsed by Gson and as a Room row in game_tag_history, where lastSearchTime
 * orders the search history.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Entity(tableName = "game_tag_history")
@Parcelize
data class GameTagBean(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    val id: Int = -1,

    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String? = null,

    @Expose
    @ColumnInfo(name = "last_search_time")
    var lastSearchTime: Long = 0
) : Parcelable {
    /**
     * Equality and hashing use only the name, so two tags with different ids or times still count
     * as equal, in line with the DAO's lookup by name.
     */
    override fun equals(other: Any?) = other is GameTagBean && name == other.name

    override fun hashCode(): Int {
        // Follows equals: the name alone.
        return name?.hashCode() ?: 0
    }
}
