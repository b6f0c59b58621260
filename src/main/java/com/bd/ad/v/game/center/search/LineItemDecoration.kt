/*
 * Draws a line of one color and thickness under each visible RecyclerView child and reserves that
 * much space below every item except the adapter's last. getItemOffsets makes the gap and onDraw
 * paints into it, so both rely on the same thickness. The start and end padding swap sides in
 * right-to-left layouts.
 */
package com.bd.ad.v.game.center.search

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 一条横线的装饰，用于视觉分割
 */
class LineItemDecoration(
    private val color: Int,
    /**
     * 分割线厚度
     */
    private val thickness: Int,
    /**
     * 与两侧边的空白
     */
    private val startPadding: Int,
    private val endPadding: Int
) : RecyclerView.ItemDecoration() {
    /**
     * 一样的空白
     */
    constructor(color: Int, thickness: Int, padding: Int) : this(
        color,
        thickness,
        padding,
        padding
    )

    /**
     * this@LineItemDecoration is needed because a bare color inside apply refers to the Paint's
     * own property.
     */
    private val paint = Paint().apply {
        this.color = this@LineItemDecoration.color
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // In right-to-left layouts, the left edge is the end side. For example, with parent.right
        // 1080, start 16 and end 32, a left-to-right line spans 16 to 1048 and a right-to-left
        // line spans 32 to 1064.
        val left =
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) endPadding else startPadding
        val right = parent.right - if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            startPadding
        } else {
            endPadding
        }
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            // Each line starts at the child's bottom edge and extends thickness pixels down, into
            // the gap set by getItemOffsets.
            c.drawRect(
                left.toFloat(),
                view.bottom.toFloat(),
                right.toFloat(),
                (view.bottom + thickness).toFloat(),
                paint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //当前的索引
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With 5 items, count is 4, so only position 4 gets no bottom gap. With no adapter, count
        // is -2 and no position matches it.
        val count = (parent.adapter?.itemCount ?: -1) - 1
        if (adapterPosition == count) {
            //去除最后一条分割线
            outRect.bottom = 0
        } else {
            outRect.bottom = thickness
        }
    }
}
