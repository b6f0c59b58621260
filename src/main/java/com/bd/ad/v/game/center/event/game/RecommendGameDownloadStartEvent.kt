/*
 * Event holding an optional package name and a type defaulting to -1.
 */
package com.bd.ad.v.game.center.event.game

data class RecommendGameDownloadStartEvent(val packageName: String? = null, val type: Int = -1)
