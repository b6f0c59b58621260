/*
 * Holds a page of classified games plus a selected list, with total and has-more values, and moves
 * it through an Android Parcel. The two lists use different encodings. Plain games go through
 * writeParcelable and readParcelable with this class's loader. Selected games carry a per-item
 * presence flag, are written with their own writeToParcel, and are rebuilt through their CREATOR.
 * createFromParcel reads the game list, the selected list, the total and the has-more flag in
 * exactly the order writeToParcel wrote them.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetGameListResult(
    @SerializedName("list")
    val list: List<ClassifyGameBean>? = null,
    @SerializedName("selected_list")
    val choiceList: List<ClassifyChoiceGameBean?>? = null,
    @SerializedName("total")
    val totalCount: Int = -1,
    @SerializedName("has_more")
    val hasMore: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list: presence flag, then size and items
        val list = this.list
        if (list != null) {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (bean in list) {
                // writeParcelable stores the item's class name before its fields, which is why the
                // reader uses a class loader here instead of a CREATOR.
                dest.writeParcelable(bean, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val choiceList = this.choiceList
        if (choiceList != null) {
            dest.writeInt(1)
            dest.writeInt(choiceList.size)
            for (bean in choiceList) {
                if (bean != null) {
                    dest.writeInt(1)
                    // This item is written without a class name, so the reader must already know
                    // the type is ClassifyChoiceGameBean.
                    bean.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(this.totalCount)
        dest.writeInt(if (this.hasMore) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GetGameListResult> {
        override fun createFromParcel(parcel: Parcel): GetGameListResult {
            var list: ArrayList<ClassifyGameBean>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val beans = ArrayList<ClassifyGameBean>(count)
                while (count != 0) {
                    beans.add(parcel.readParcelable<ClassifyGameBean>(GetGameListResult::class.java.classLoader) as ClassifyGameBean)
                    count--
                }
                list = beans
            }
            var choiceList: ArrayList<ClassifyChoiceGameBean?>? = null
            if (parcel.readInt() != 0) {
                // For example, after a nonzero flag a count of 3 makes this loop read three item
                // flags. Each flag is followed by bean data only when it is nonzero.
                var count = parcel.readInt()
                val beans = ArrayList<ClassifyChoiceGameBean?>(count)
                while (count != 0) {
                    beans.add(
                        if (parcel.readInt() != 0)
                            (ClassifyChoiceGameBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as ClassifyChoiceGameBean
                        else null
                    )
                    count--
                }
                choiceList = beans
            }

            // The total and has-more values come last, after both lists, matching the tail of
            // writeToParcel.
            val totalCount = parcel.readInt()
            val hasMore = parcel.readInt() != 0

            return GetGameListResult(list,
                choiceList,
                totalCount, hasMore)
        }

        override fun newArray(size: Int): Array<GetGameListResult?> {
            return arrayOfNulls(size)
        }
    }
}
