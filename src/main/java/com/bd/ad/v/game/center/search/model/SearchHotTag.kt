/*
 * Hot tag from JSON, holding the tag text and whether it is marked hot. It is parcelled as the
 * text and then the flag as 1 or 0, and any nonzero value reads back as true.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchHotTag(
    @SerializedName("tag")
    val tag: String? = null,

    @SerializedName("is_hot")
    val isHot: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeInt(if (isHot) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHotTag> {
        override fun createFromParcel(parcel: Parcel): SearchHotTag {
            return SearchHotTag(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SearchHotTag?> {
            return arrayOfNulls(size)
        }
    }
}
