/*
 * Adapter for a RecyclerView that shows hot search tags as plain text labels and passes clicks on
 * to a listener as a position. setTags replaces the whole list and redraws every row. Rows with no
 * tag behind them, and a null list, show no text instead of failing.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBinding;
import com.bd.ad.v.game.center.search.model.SearchHotTag;
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;

import java.util.List;

public class SearchHotTagAdapter extends RecyclerView.Adapter {

    private List<SearchHotTag> tags;
    private OnTagClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createTagViewHolder, as there is only one
        // view type.
        bindTag((SimpleBindingViewHolder<ItemSearchHotLabelBinding>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

    public void setTags(List<SearchHotTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnTagClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns null for a null list or a position outside 0 to size-1.
     */
    public SearchHotTag getTag(int position) {
        if (tags != null && 0 <= position && position < tags.size()) {
            return tags.get(position);
        }

        return null;
    }

    public SimpleBindingViewHolder<ItemSearchHotLabelBinding> createTagViewHolder(ViewGroup parent, int viewType) {
        ItemSearchHotLabelBinding binding = ItemSearchHotLabelBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new SimpleBindingViewHolder<>(binding);
    }

    public void bindTag(SimpleBindingViewHolder<ItemSearchHotLabelBinding> holder, int position) {
        SearchHotTag tag = getTag(position);
        holder.getBinding().keywordView.setText(tag == null ? null : tag.getTag());

        // The click keeps the position it was bound with. A full refresh after setTags binds the
        // row again with the current position.
        holder.itemView.setOnClickListener(v -> onTagClicked(position, v));
    }

    private void onTagClicked(int position, View v) {
        // With no listener set, clicks are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public interface OnTagClickListener {
        void onItemClick(View view, int position);
    }
}
