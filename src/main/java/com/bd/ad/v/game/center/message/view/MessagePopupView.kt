/*
 * Popup with copy and delete actions and a recommend marker drawn either above or below. Callers
 * assign copyOnClickListener and deleteOnClickListener, which the inner click handlers read at
 * click time, so both can be set or replaced after construction. setLayoutMode then chooses which
 * actions, divider and marker are visible.
 */
package com.bd.ad.v.game.center.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.R

class MessagePopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * A null value means a tap on the copy action does nothing.
     */
    var copyOnClickListener: OnClickListener? = null
    var deleteOnClickListener: OnClickListener? = null

    private val copyView: View
    private val deleteView: View
    private val dividerView: View
    private val topRecommendView: View
    private val bottomRecommendView: View

    init {
        inflate(context, R.layout.view_message_delete_popup, this)
        copyView = findViewById<View>(R.id.tv_copy)!!
        deleteView = findViewById<View>(R.id.tv_delete)!!
        dividerView = findViewById<View>(R.id.line)!!
        topRecommendView = findViewById<View>(R.id.iv_top_rec)!!
        bottomRecommendView = findViewById<View>(R.id.iv_btm_rec)!!

        // The handler reads the property on each click instead of capturing it once, so later
        // reassignments take effect.
        copyView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                copyOnClickListener?.onClick(v)
            }
        })

        deleteView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                deleteOnClickListener?.onClick(v)
            }
        })
    }

    /**
     * @param mode 0 隐藏删除显示复制禁用分割线， 1 隐藏复制 2 显示全部
     */
    fun setLayoutMode(mode: Int, showTopRecommend: Boolean) {
        // After each call exactly one of the two recommend views is visible.
        topRecommendView.visibility = if (showTopRecommend) View.VISIBLE else View.GONE
        bottomRecommendView.visibility = if (!showTopRecommend) View.VISIBLE else View.GONE
        // Modes other than 0, 1 or 2 leave the action and divider visibilities as they were.
        when (mode) {
            0 -> {
                copyView.visibility = View.VISIBLE
                dividerView.visibility = View.GONE
                deleteView.visibility = View.GONE
            }
            // Only one action shows here, so the divider is hidden, the same as in mode 0.
            1 -> {
                copyView.visibility = View.GONE
                dividerView.visibility = View.GONE
                deleteView.visibility = View.VISIBLE
            }
            2 -> {
                copyView.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
                deleteView.visibility = View.VISIBLE
            }
        }
    }
}
