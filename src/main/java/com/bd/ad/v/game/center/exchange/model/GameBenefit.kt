/*
 * Holds one exchangeable benefit read by Gson from the JSON keys in its annotations and passed
 * between Android components as a Parcelable. leftTimes is the only mutable field: canExchange
 * checks it before an exchange and reduceLeftTimes lowers it afterwards. writeToParcel and
 * createFromParcel must keep the same field order, because the parcel stores values by position,
 * not by name.
 */
package com.bd.ad.v.game.center.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.model.ImageBean
import com.google.gson.annotations.SerializedName

/**
 * 游戏兑换福利
 */
data class GameBenefit(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("type")
    val type: Int = 0,

    /**
     * 图片
     */
    @SerializedName("image")
    val imageBean: ImageBean? = null,

    /**
     * 名字
     */
    @SerializedName("title")
    val title: String? = null,

    /**
     * 副标题
     */
    @SerializedName("sub_title")
    val subTitle: String? = null,

    @SerializedName("name")
    val name: String? = null,

    /**
     * 描述
     */
    @SerializedName("description")
    val description: String? = null,

    /**
     * 价格
     */
    @SerializedName("price")
    val price: Int = 0,

    /**
     * 今日剩余可兑换次数
     */
    @SerializedName("left_times")
    var leftTimes: Int = 0
) : Parcelable {

    /**
     * True when leftTimes is at least num. For example, leftTimes 2 allows num 2 but not num 3,
     * and a num of zero or less always passes.
     */
    fun canExchange(num: Int): Boolean {
        return leftTimes >= num
    }

    fun reduceLeftTimes(num: Int) {
        // Clamped at zero, so leftTimes never goes negative: leftTimes 1 minus num 3 gives 0.
        leftTimes = maxOf(0, leftTimes - num)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        // imageBean may be null here, and readParcelable in createFromParcel reads it back in this
        // same slot.
        dest.writeParcelable(imageBean, flags)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(price)
        dest.writeInt(leftTimes)
    }

    companion object CREATOR : Parcelable.Creator<GameBenefit> {
        override fun createFromParcel(parcel: Parcel): GameBenefit {
            // Arguments are positional and follow the constructor order, which is also the write
            // order in writeToParcel.
            return GameBenefit(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(GameBenefit::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameBenefit?> {
            return arrayOfNulls(size)
        }
    }
}
