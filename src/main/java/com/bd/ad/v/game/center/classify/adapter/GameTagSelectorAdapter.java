/*
 * Binds a list of tag groups, one per row, and gives every row the same shared set of selected
 * tags. Selection comes in through setSelectedTags, which redraws all rows. Clicks on a tag inside
 * a row come back through the row view's listener and go, with the group and its row position, to
 * the one registered OnGameTagBeanClickListener.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorBinding;

import java.util.ArrayList;
import java.util.List;

public class GameTagSelectorAdapter extends SimpleBindingAdapter {
    /**
     * This adapter's own copy of the selection, shared by every row and replaced as a whole by
     * setSelectedTags.
     */
    private final List<GameTagBean> selectedTags = new ArrayList<>();
    private OnGameTagBeanClickListener itemClickListener;

    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return createBinding(layoutInflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindItem((ItemGameTagSelectorBinding) binding, (GameTagGroupBean) item, position);
    }

    /**
     * Copies the given list, so later changes to the caller's list don't show here; null clears
     * the selection. Every row is then rebound.
     */
    public void setSelectedTags(List<GameTagBean> selectedTags) {
        this.selectedTags.clear();
        if (selectedTags != null) {
            this.selectedTags.addAll(selectedTags);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnGameTagBeanClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected ItemGameTagSelectorBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemGameTagSelectorBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * The click lambda keeps the position from this bind, and that value stays until the row is
     * bound again.
     */
    protected void bindItem(ItemGameTagSelectorBinding binding, GameTagGroupBean data, int position) {
        binding.itemView.setData(data);
        binding.itemView.setSelectedData(selectedTags);
        binding.itemView.setOnItemClickListener((view, tagBean, tagPosition) -> {
            notifyItemClick(data, position, view, tagBean, tagPosition);
        });
    }

    /**
     * Clicks that come before a listener is set are dropped.
     */
    private void notifyItemClick(GameTagGroupBean data, int position, View view, GameTagBean tagBean, int tagPosition) {
        if (itemClickListener != null) {
            itemClickListener.onGameTagBeanClick(view, data, position, tagBean, tagPosition);
        }
    }

    public interface OnGameTagBeanClickListener {
        void onGameTagBeanClick(View view, GameTagGroupBean groupBean, int position, GameTagBean tagBean, int tagPosition);
    }
}
