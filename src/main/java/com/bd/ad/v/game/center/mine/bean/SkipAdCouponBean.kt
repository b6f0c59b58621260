/*
 * Coupon data with content lines, a title and an optional video.
 */
package com.bd.ad.v.game.center.mine.bean

import com.bd.ad.v.game.center.model.VideoBean

data class SkipAdCouponBean(val content: List<String>, val title: String, val video: VideoBean?)
