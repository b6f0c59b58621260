/*
 * Lists hot search tags as text rows whose clicks report the bound position to
 * onItemClickListener. It has the same structure as the keyword adapter, without ranking or a hot
 * icon. setItems replaces the whole list and refreshes every row.
 */
package com.bd.ad.v.game.center.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBinding
import com.bd.ad.v.game.center.search.model.SearchHotTag
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder

/**
 * 热搜标签列表
 */
class SearchHotLabelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so clicks are safe before a handler is assigned.
     */
    var onItemClickListener: ((View, Int) -> Unit) = { _, _ -> }

    /**
     * Null until setItems is called; counted as empty.
     */
    private var items: List<SearchHotTag>? = null

    fun setItems(items: List<SearchHotTag>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SearchHotTag? {
        // Returns null instead of throwing for out-of-range positions, which leaves the tag text
        // blank.
        return if (position < 0 || position >= (items?.size ?: 0)) null else items?.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only holder source.
        bindItemViewHolder(holder as SimpleBindingViewHolder<ItemSearchHotLabelBinding>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleBindingViewHolder<ItemSearchHotLabelBinding> {
        return SimpleBindingViewHolder(
            ItemSearchHotLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun bindItemViewHolder(
        holder: SimpleBindingViewHolder<ItemSearchHotLabelBinding>,
        position: Int
    ) {
        val searchWord = getItem(position)
        holder.binding.keywordView.also { keywordView ->
            keywordView.text = searchWord?.tag
        }
        // The listener is reset on each bind, so recycled rows report their current position.
        holder.itemView.setOnClickListener {
            onItemClickListener(it, position)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
