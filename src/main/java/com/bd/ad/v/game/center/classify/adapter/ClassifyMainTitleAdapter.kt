/*
 * Shows a list of category titles in which one row is selected, and styles each row by its
 * distance from that row. The styling covers the indicator, the background, the text colour and
 * the stroke. setSelectedPosition stores the new index and asks for rebinds around both the old
 * and new indexes. bindTitle reads selectedPosition on every bind, so a change of selection only
 * shows on rows that get rebound.
 */
package com.bd.ad.v.game.center.classify.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.databinding.ItemClassifyMainTitleBinding
import com.bd.ad.v.game.center.model.CategoryBean
import com.bd.ad.v.game.center.utils.BindingAdapters

class ClassifyMainTitleAdapter : SimpleBindingAdapter<CategoryBean, ViewDataBinding>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first row looks selected before any
     * call to setSelectedPosition.
     */
    private var selectedPosition: Int = 0

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup, viewType: Int): ViewDataBinding {
        return inflateBinding(inflater, group, viewType)
    }

    override fun bindItem(binding: ViewDataBinding, item: CategoryBean?, position: Int) {
        // The cast holds because createBinding always inflates ItemClassifyMainTitleBinding.
        bindTitle(binding as ItemClassifyMainTitleBinding, item, position)
    }

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        // Returning early on an unchanged index skips needless rebinds.
        if (oldPosition == position) {
            return
        }
        selectedPosition = position
        // Refresh the old and the new selection together with their neighbours, within the list
        notifyItemRangeChanged(maxOf(oldPosition - 1, 0), 3)
        // Moving from 2 to 5 rebinds rows 1–3, then rows 4–6. Moving from 1 to 0 rebinds rows 0–2
        // twice, because both starts clamp to 0.
        notifyItemRangeChanged(maxOf(position - 1, 0), 3)
    }

    protected fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemClassifyMainTitleBinding {
        return ItemClassifyMainTitleBinding.inflate(inflater, parent, false)
    }

    protected fun bindTitle(binding: ItemClassifyMainTitleBinding, bean: CategoryBean?, position: Int) {
        binding.tvTitle.text = bean?.name
        // The stroke is reset first because a recycled view may still carry the 1.2f stroke of a
        // previously selected row. Only the selected branches set it again.
        BindingAdapters.setTextStrokeWidth(binding.tvTitle, 0f)
        // Row 0 has no row above it, so it has its own cases: the selected look at 0, the
        // tab_right background when row 1 is selected, and tab_top otherwise.
        if (position == 0)
            when (selectedPosition) {
                0 -> {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.root.setBackgroundResource(android.R.color.transparent)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_2b2318))
                    BindingAdapters.setTextStrokeWidth(binding.tvTitle, 1.2f)
                }
                1 -> {
                    binding.ivSelected.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_classify_game_tag_title_tab_right)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_802b2318))
                }
                else -> {
                    binding.ivSelected.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_classify_game_tag_title_tab_top)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_802b2318))
                }
            }
        else
            when (position) {
                // Other rows pick a look by their offset from the selection. With selectedPosition
                // 3, row 2 gets tab_bottom, row 3 the indicator, row 4 tab_top, and the rest the
                // plain tab colour.
                selectedPosition - 1 -> {
                    binding.ivSelected.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_classify_game_tag_title_tab_bottom)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_802b2318))
                }
                selectedPosition -> {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.root.setBackgroundResource(android.R.color.transparent)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_2b2318))
                    BindingAdapters.setTextStrokeWidth(binding.tvTitle, 1.2f)
                }
                selectedPosition + 1 -> {
                    binding.ivSelected.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_classify_game_tag_title_tab_top)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_802b2318))
                }
                else -> {
                    binding.ivSelected.visibility = View.GONE
                    binding.root.setBackgroundResource(R.color.color_classify_game_tag_title_tab)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.v_hex_802b2318))
                }
            }
    }
}
