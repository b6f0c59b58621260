/*
 * Bundles a best-match game item with a list of suggested words and makes the pair Parcelable. The
 * list is written by hand with presence markers, so both a null list and null elements survive a
 * round trip. createFromParcel reads the same markers in the same order.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 搜索联想信息（成功）页面输入关键词之后看到的
 */
data class SearchSuggestionInfo(
        @SerializedName("best_match") val bestMatch: SearchSuggestionBestMatch? = null,
        @SerializedName("sug_words") val suggestList: List<SearchSuggestWord?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class name, or a null marker, ahead of its data.
        // readParcelable in createFromParcel uses the class loader given there to restore it.
        parcel.writeParcelable(bestMatch, flags)
        // 列表及每个元素前都写入是否为空的标记
        if (suggestList != null) {
            parcel.writeInt(1)
            parcel.writeInt(suggestList.size)
            for (word in suggestList) {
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
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionInfo> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionInfo {
            val bestMatch = parcel.readParcelable<SearchSuggestionBestMatch>(SearchSuggestionInfo::class.java.classLoader)
            var list: ArrayList<SearchSuggestWord?>? = null
            if (parcel.readInt() != 0) {
                // Example: the list [w1, null] is written as 1, 2, 1, then w1's three strings,
                // then 0. Here size is 2, so the loop reads two markers: it builds w1 and then
                // adds null.
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) SearchSuggestWord.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            return SearchSuggestionInfo(bestMatch, list)
        }

        override fun newArray(size: Int): Array<SearchSuggestionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
