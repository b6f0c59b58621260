/*
 * Carries one search term and its hot flag; Gson reads both from JSON, and the class flattens them
 * to a Parcel so the term can be passed between Android components.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 搜索词条
 *
 * @param word 文本
 * @param isHot 是否是热门词
 */
data class SearchHotWord(
        @SerializedName("word") val word: String? = null,
        @SerializedName("is_hot") val isHot: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        // The boolean goes into the Parcel as an int, 1 or 0, and createFromParcel reads any
        // nonzero value as true. Both sides must keep the same order: the string first, then the
        // int.
        parcel.writeInt(if (isHot) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SearchHotWord> {
        override fun createFromParcel(parcel: Parcel): SearchHotWord {
            return SearchHotWord(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SearchHotWord?> {
            return arrayOfNulls(size)
        }
    }
}
