/*
 * Room row of the history table, with one row per keyword because the keyword is the primary key,
 * and the last search time stored beside it. It is parcelled by hand: writeToParcel writes the
 * keyword and then the time, and CREATOR reads them back in that same order.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class SearchHistory(
    @PrimaryKey @ColumnInfo(name = "keyword") var keyword : String,
    @ColumnInfo(name = "last_search_time", defaultValue = "0") var lastSearchTime: Long
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(keyword)
            writeLong(lastSearchTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHistory> = object : Parcelable.Creator<SearchHistory> {
            // The cast requires the parcelled keyword to be non-null, which matches the non-null
            // property.
            override fun createFromParcel(source: Parcel) = SearchHistory(source.readString() as String, source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<SearchHistory>(size)
        }
    }
}
