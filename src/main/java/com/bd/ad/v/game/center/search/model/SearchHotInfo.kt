/*
 * Search hot data mapped from JSON by Gson: a list of hot words and a list of hot tags. Both
 * lists, and each of their elements, may be null. Parcelling is written by hand, so writeToParcel
 * and createFromParcel must stay in step on the exact order of flags, sizes and elements. Words
 * are always written before tags.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchHotInfo(
    @SerializedName("hot_word")
    val hotWordList: List<SearchHotWord?>? = null,

    @SerializedName("hot_tag") val hotTagList: List<SearchHotTag?>? = null
) : Parcelable {

    // Each list is written as a presence flag, its size, then a presence flag per element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val words = hotWordList
        if (words != null) {
            parcel.writeInt(1)
            parcel.writeInt(words.size)
            for (word in words) {
                if (word != null) {
                    parcel.writeInt(1)
                    word.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val tags = hotTagList
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                if (tag != null) {
                    parcel.writeInt(1)
                    tag.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHotInfo> {
        override fun createFromParcel(parcel: Parcel): SearchHotInfo {
            var words: ArrayList<SearchHotWord?>? = null
            // Example: a null list is a single 0; the list [a, null] reads as 1, 2, then 1
            // followed by a's fields, then 0.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // The capacity is preset from the stored size, and the loop counts down to zero,
                // so a size of 0 gives an empty list, not null.
                val list = ArrayList<SearchHotWord?>(size)
                while (size != 0) {
                    // Element flag 0 restores a null entry in the same slot.
                    list.add(if (parcel.readInt() != 0) SearchHotWord.CREATOR.createFromParcel(parcel) as SearchHotWord else null)
                    size--
                }
                words = list
            }
            var tags: ArrayList<SearchHotTag?>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<SearchHotTag?>(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) SearchHotTag.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
                tags = list
            }
            return SearchHotInfo(words, tags)
        }

        override fun newArray(size: Int): Array<SearchHotInfo?> {
            return arrayOfNulls(size)
        }
    }
}
