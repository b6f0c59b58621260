/*
 * Pairs a tag with an image under an id, read by Gson from the keys shown and passable as a
 * Parcelable. The id falls back to -1.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.bd.ad.v.game.center.model.ImageBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ClassifyChoiceTagBean(
    @SerializedName("id")     val id: Int = -1,
    @SerializedName("tag")    val tag: GameTagBean? = null,
    @SerializedName("image")  val image: ImageBean? = null
) : Parcelable
