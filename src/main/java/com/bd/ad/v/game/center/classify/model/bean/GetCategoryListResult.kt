/*
 * Carries a Gson-mapped list of CategoryBean items and copies it through an Android Parcel and
 * back. writeToParcel and CREATOR.createFromParcel must handle the same sequence of ints and
 * parcelables, so a change to one side needs the same change on the other.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.model.CategoryBean
import com.google.gson.annotations.SerializedName

data class GetCategoryListResult(
    @SerializedName("list")
    val list: List<CategoryBean>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and items
        val list = this.list
        if (list != null) {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (bean in list) {
                dest.writeParcelable(bean, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Rebuilds the result in the order writeToParcel wrote it. A zero flag gives a null list,
     * while a size of 0 gives an empty one, so the two cases stay distinct.
     */
    companion object CREATOR : Parcelable.Creator<GetCategoryListResult> {
        override fun createFromParcel(parcel: Parcel): GetCategoryListResult {
            var categoryList: ArrayList<CategoryBean>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val beans = ArrayList<CategoryBean>(count)
                while (count != 0) {
                    // readParcelable needs this class loader because writeParcelable stored each
                    // item's class name ahead of its fields.
                    beans.add(parcel.readParcelable<CategoryBean>(GetCategoryListResult::class.java.classLoader) as CategoryBean)
                    count--
                }
                categoryList = beans
            }
            return GetCategoryListResult(categoryList)
        }

        override fun newArray(size: Int): Array<GetCategoryListResult?> {
            return arrayOfNulls(size)
        }
    }
}
