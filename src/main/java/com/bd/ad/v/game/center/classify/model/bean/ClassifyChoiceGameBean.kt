package com.bd.ad.v.game.center.classify.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description : 精选游戏榜 列表数据类
 */
@Keep
@Parcelize
data class ClassifyChoiceGameBean(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("tags")
    val tags: List<GameTagBean?>? = null,

    @SerializedName("tag_names")
    val tagsName: String? = null,

    @SerializedName("games")
    val list: List<GameSummaryBean?>? = null,
) : Parcelable
