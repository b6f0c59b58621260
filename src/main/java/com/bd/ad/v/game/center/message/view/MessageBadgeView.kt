/*
 * Shows an unread-count badge: a number up to 99, a separate overflow icon above that, and nothing
 * for zero or less. The starting count comes from the first MessageBadgeView XML attribute. It
 * goes through the same setCount path as later updates at runtime.
 */
package com.bd.ad.v.game.center.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.message.util.MessageCountFormatter

class MessageBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val countView: TextView
    private val moreCountView: ImageView

    init {
        inflate(context, R.layout.message_count_badge_layout, this)
        countView = findViewById<TextView>(R.id.tv_count)!!
        moreCountView = findViewById<ImageView>(R.id.iv_more_count)!!
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageBadgeView, defStyleAttr, 0)
        // Index 0 is the first attribute in the MessageBadgeView styleable, and the default 0
        // keeps the badge hidden when that attribute is absent.
        val count = typedArray.getInt(0, 0)
        setCount(count)
        typedArray.recycle()
    }

    fun setCount(count: Int) {
        // This returns before touching the child views, so they keep whatever visibility an
        // earlier positive count gave them.
        if (count <= 0) {
            visibility = View.GONE
            return
        }
        // For example, 100 shows only the overflow icon, while 99 shows the formatted number text.
        if (count > 99) {
            moreCountView.visibility = View.VISIBLE
            countView.visibility = View.GONE
        } else {
            moreCountView.visibility = View.GONE
            countView.visibility = View.VISIBLE
            countView.text = MessageCountFormatter.format(count)
        }
        visibility = View.VISIBLE
    }
}
