/*
 * A RelativeLayout holding one centered play icon whose taps are forwarded to the onClick
 * constructor lambda; the icon is given View.GONE through n.a at creation, and setPlayIconVisible
 * chooses its state afterwards.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.play

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.utils.DimenUtils
import com.bytedance.common.utility.n

/**
 * 播放状态显示view
 * 点击播放图标时回调[onClick]
 */
class PlayStatusLayout(
    context: Context,
    val onClick: () -> Unit
) : RelativeLayout(context, null, 0) {

    private val playIcon = ImageView(context)

    init {
        // dpToPx(48F) gives one pixel size used for both width and height, so the icon stays
        // square at any density.
        val imageSize = DimenUtils.dpToPx(48F)
        addView(
            playIcon, LayoutParams(
                imageSize, imageSize
            ).apply {
                addRule(CENTER_IN_PARENT)
            }
        )
        playIcon.setImageResource(R.drawable.u_forum_video_play)
        playIcon.setOnClickListener {
            onClick()
        }
        n.a(playIcon, View.GONE)
    }


    fun setPlayIconVisible(isPause: Boolean) {
        // isPause true passes View.GONE and false passes View.VISIBLE.
        n.a(playIcon, if (isPause) View.GONE else View.VISIBLE)
    }


}
