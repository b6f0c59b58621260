/*
 * Holds one suggested term, its highlighted form and an attached info string, all mapped from JSON
 * by Gson. Each of the three can be null, and together they are flattened to a Parcel as three
 * strings.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 搜索联想词
 */
data class SearchSuggestWord(
        @SerializedName("word") val word: String? = null,
        @SerializedName("word_highlight") val wordHighlight: String? = null,
        @SerializedName("search_attached_info") val searchAttachedInfo: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in a fixed order. createFromParcel reads them back by position
     * in that same order, so reordering either side would swap the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(wordHighlight)
        parcel.writeString(searchAttachedInfo)
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestWord> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestWord {
            return SearchSuggestWord(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchSuggestWord?> {
            return arrayOfNulls(size)
        }
    }

}
