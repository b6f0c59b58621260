/*
 * Holds a page of chosen games, a total count, a has-more flag and tag widgets from a Gson-mapped
 * response, and copies them through an Android Parcel. writeToParcel emits the game list, the
 * total, the flag and the tag list in that order, and createFromParcel must take them in the same
 * order, because a Parcel stores only values in sequence. Items are written with their own
 * writeToParcel rather than writeParcelable, so no class name is stored and the reader calls each
 * bean type's CREATOR directly.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetClassifyChoiceResult(
    @SerializedName("list")
    val list: List<ClassifyChoiceGameBean?>? = null,
    @SerializedName("total")
    val totalCount: Int = -1,
    @SerializedName("has_more")
    val hasMore: Boolean = false,
    @SerializedName("tag_widgets")
    val tagWidgets: List<ClassifyChoiceTagBean?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list: presence flag, then size and items, each item with its own presence flag
        val list = this.list
        if (list != null) {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (bean in list) {
                // For example, a list [a, null] is written as 1, 2, 1, then a's data, then 0.
                if (bean != null) {
                    dest.writeInt(1)
                    bean.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(this.totalCount)
        // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (this.hasMore) 1 else 0)
        val tagWidgets = this.tagWidgets
        if (tagWidgets != null) {
            dest.writeInt(1)
            dest.writeInt(tagWidgets.size)
            for (tag in tagWidgets) {
                if (tag != null) {
                    dest.writeInt(1)
                    tag.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetClassifyChoiceResult> {
        override fun createFromParcel(parcel: Parcel): GetClassifyChoiceResult {
            var list: ArrayList<ClassifyChoiceGameBean?>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val beans = ArrayList<ClassifyChoiceGameBean?>(count)
                // The loop counts down from the written size, so it reads exactly one item flag
                // per slot that was written.
                while (count != 0) {
                    beans.add(
                        if (parcel.readInt() != 0)
                            (ClassifyChoiceGameBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as ClassifyChoiceGameBean
                        else null
                    )
                    count--
                }
                list = beans
            }
            // The total is read after the game list and before the tag list, mirroring the write
            // order. Reordering either side would shift every later value.
            val totalCount = parcel.readInt()
            val hasMore = parcel.readInt() != 0
            var tagWidgets: ArrayList<ClassifyChoiceTagBean?>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val tags = ArrayList<ClassifyChoiceTagBean?>(count)
                while (count != 0) {
                    tags.add(
                        if (parcel.readInt() != 0)
                            (ClassifyChoiceTagBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as ClassifyChoiceTagBean
                        else null
                    )
                    count--
                }
                tagWidgets = tags
            }

            return GetClassifyChoiceResult(list, totalCount, hasMore, tagWidgets)
        }

        override fun newArray(size: Int): Array<GetClassifyChoiceResult?> {
            return arrayOfNulls(size)
        }
    }
}
