/*
 * Holds a titled group of tags read by Gson. Missing keys leave id at -1 and leave title and list
 * null.
 */
package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GameTagGroupBean(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("tags")
    val list: List<GameTagBean?>? = null,
) : Parcelable
