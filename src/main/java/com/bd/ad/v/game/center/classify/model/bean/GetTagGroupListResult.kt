/*
 * Holds a Gson-mapped list of tag groups and copies it through an Android Parcel. The layout is a
 * presence flag, then a size, then a flag per item before that group's own data. writeToParcel and
 * createFromParcel must agree on this layout, since the Parcel stores only raw values in sequence.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetTagGroupListResult(
    @SerializedName("list")
    val list: List<GameTagGroupBean?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and items, each item with its own presence flag
        val list = this.list
        if (list != null) {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (group in list) {
                if (group != null) {
                    dest.writeInt(1)
                    group.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetTagGroupListResult> {
        override fun createFromParcel(parcel: Parcel): GetTagGroupListResult {
            var tagGroupList: ArrayList<GameTagGroupBean?>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val groups = ArrayList<GameTagGroupBean?>(count)
                // The loop counts down from the written size. A null group stays a null entry, so
                // the rebuilt list keeps its length and positions: for example, [g, null] comes
                // back as [g', null].
                while (count != 0) {
                    groups.add(
                        if (parcel.readInt() != 0)
                            (GameTagGroupBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as GameTagGroupBean
                        else null
                    )
                    count--
                }
                tagGroupList = groups
            }
            // A zero list flag yields a null list, while a written size of 0 yields an empty one.
            return GetTagGroupListResult(tagGroupList)
        }

        override fun newArray(size: Int): Array<GetTagGroupListResult?> {
            return arrayOfNulls(size)
        }
    }
}
