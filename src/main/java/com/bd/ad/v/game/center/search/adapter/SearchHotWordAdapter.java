/*
 * Adapter for a ranked list of hot search words, with clicks passed to a listener as a position.
 * The first three rows show a rank badge drawable, and later rows show their number, starting from
 * 1, as text. Words flagged hot show an icon, and the text gets end padding so it stays clear of
 * that icon. setWords replaces the list and redraws every row.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBinding;
import com.bd.ad.v.game.center.search.model.SearchHotWord;
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.utils.DimenUtils;

import java.util.List;

public class SearchHotWordAdapter extends RecyclerView.Adapter {

    private List<SearchHotWord> words;
    private OnWordClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindWord((SimpleBindingViewHolder<ItemSearchHotKeywordBinding>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createWordViewHolder(parent, viewType);
    }

    public void setWords(List<SearchHotWord> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnWordClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns null for a null list or a position outside 0 to size-1. Binding then shows no text
     * and no hot icon.
     */
    public SearchHotWord getWord(int position) {
        if (words != null && 0 <= position && position < words.size()) {
            return words.get(position);
        }

        return null;
    }

    public SimpleBindingViewHolder<ItemSearchHotKeywordBinding> createWordViewHolder(ViewGroup parent, int viewType) {
        ItemSearchHotKeywordBinding binding = ItemSearchHotKeywordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new SimpleBindingViewHolder<>(binding);
    }

    public void bindWord(SimpleBindingViewHolder<ItemSearchHotKeywordBinding> holder, int position) {
        SearchHotWord word = getWord(position);

        ItemSearchHotKeywordBinding binding = holder.getBinding();
        // Each branch sets both the text and the background, because a recycled view still holds
        // what its last row set. For example, position 3 shows "4" with no background, while
        // position 0 clears its text and shows the first badge.
        switch (position) {
            case 0:
                binding.indexView.setText(null);
                binding.indexView.setBackgroundResource(R.drawable.ic_search_hot_1);
                break;
            case 1:
                binding.indexView.setText(null);
                binding.indexView.setBackgroundResource(R.drawable.ic_search_hot_2);
                break;
            case 2:
                binding.indexView.setText(null);
                binding.indexView.setBackgroundResource(R.drawable.ic_search_hot_3);
                break;
            default:
                binding.indexView.setText(String.valueOf(position + 1));
                binding.indexView.setBackground(null);
                break;

        }

        binding.keywordView.setText(word != null ? word.getWord() : null);

        // The start, top and bottom padding are read back so that only the end padding changes.
        int paddingStart = binding.keywordView.getPaddingStart();
        int paddingTop = binding.keywordView.getPaddingTop();
        int paddingBottom = binding.keywordView.getPaddingBottom();
        // A hot word reserves 33dp at the end for the icon. Other rows reset it to 0, which undoes
        // a recycled hot row.
        if (word != null && word.isHot()) {
            binding.hotIcon.setVisibility(View.VISIBLE);
            binding.keywordView.setPaddingRelative(paddingStart, paddingTop, DimenUtils.dpToPx(33.0F), paddingBottom);
        } else {
            binding.hotIcon.setVisibility(View.GONE);
            binding.keywordView.setPaddingRelative(paddingStart, paddingTop, 0, paddingBottom);
        }

        // The click keeps the position it was bound with.
        holder.itemView.setOnClickListener(v -> onWordClicked(position, v));
    }

    private void onWordClicked(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public int getItemCount() {
        return words == null ? 0 : words.size();
    }

    public interface OnWordClickListener {
        void onItemClick(View view, int position);
    }
}
