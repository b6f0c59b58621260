/*
 * Shows a ranked list of hot search words. The first three rows show rank drawables and later rows
 * show their number as text. Words flagged hot show an icon, and the keyword text gets extra end
 * padding to leave room for it. setItems replaces the whole list and refreshes every row. Row
 * views come from createItemViewHolder and are filled by bindItemViewHolder, which also reports
 * clicks with the bound position.
 */
package com.bd.ad.v.game.center.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBinding
import com.bd.ad.v.game.center.search.model.SearchHotWord
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder
import com.bd.ad.v.game.center.utils.DimenUtils

/**
 * 热搜词列表，前三名以图标显示排名
 */
class SearchHotKeywordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so clicks are safe to dispatch before a caller assigns a handler.
     */
    var onItemClickListener: ((View, Int) -> Unit) =
        { _, _ -> }

    /**
     * Null until setItems is called, and treated as an empty list by getItemCount and getItem.
     */
    private var items: List<SearchHotWord>? = null

    fun setItems(items: List<SearchHotWord>?) {
        this.items = items
        // A full refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SearchHotWord? {
        // Returns null instead of throwing for positions outside the list. For example, position 5
        // in a 5-item list gives null, and the row then shows no word.
        return if (position < 0 || position >= (items?.size ?: 0)) null else items?.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only source of holders and there is a
        // single view type.
        bindItemViewHolder(holder as SimpleBindingViewHolder<ItemSearchHotKeywordBinding>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleBindingViewHolder<ItemSearchHotKeywordBinding> {
        // viewType is ignored. The view is inflated without attaching because RecyclerView
        // attaches it itself.
        return SimpleBindingViewHolder(
            ItemSearchHotKeywordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun bindItemViewHolder(
        holder: SimpleBindingViewHolder<ItemSearchHotKeywordBinding>,
        position: Int
    ) {
        val searchWord = getItem(position)
        // Rows are recycled, so every branch sets both text and background to clear what an
        // earlier row left. Position 3 falls to else and shows "4".
        when (position) {
            0 -> {
                holder.binding.indexView.apply {
                    text = null
                    setBackgroundResource(R.drawable.ic_search_hot_1)
                }
            }
            1 -> {
                holder.binding.indexView.apply {
                    text = null
                    setBackgroundResource(R.drawable.ic_search_hot_2)
                }
            }
            2 -> {
                holder.binding.indexView.apply {
                    text = null
                    setBackgroundResource(R.drawable.ic_search_hot_3)
                }
            }
            else -> {
                holder.binding.indexView.apply {
                    text = "${position + 1}"
                    background = null
                }
            }
        }
        holder.binding.keywordView.also { keywordView ->
            keywordView.text = searchWord?.word
            // The current start, top and bottom padding are kept. Only the end padding is set, and
            // it is set in both branches, so it never builds up across rebinds.
            val keywordPaddingStart = keywordView.paddingStart
            val keywordPaddingTop = keywordView.paddingTop
            val keywordPaddingBottom = keywordView.paddingBottom
            holder.binding.hotIcon.also { hotView ->
                if (searchWord?.isHot == true) {
                    // 热
                    hotView.visibility = View.VISIBLE
                    //hot有图标占位
                    keywordView.setPaddingRelative(
                        keywordPaddingStart,
                        keywordPaddingTop,
                        DimenUtils.dpToPx(33f),
                        keywordPaddingBottom
                    )
                } else {
                    // 不热
                    hotView.visibility = View.GONE
                    // Resets the 33dp end padding that a recycled view may still have from a hot
                    // word.
                    keywordView.setPaddingRelative(
                        keywordPaddingStart,
                        keywordPaddingTop,
                        0,
                        keywordPaddingBottom
                    )
                }
            }
        }

        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener {
            onItemClickListener(it, position)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
