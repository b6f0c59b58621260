/*
 * Binds single tags as text rows and marks the ones found in its own selection list as selected.
 * setSelectedTags replaces the selection and rebinds all rows, and bindItem then gives each row
 * one of three looks: empty for a null item, selected, or unselected.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorTagBinding;
import com.bd.ad.v.game.center.utils.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class GameTagSelectorItemAdapter extends SimpleBindingAdapter {
    private final List<GameTagBean> selectedTags = new ArrayList<>();

    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return createBinding(layoutInflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindItem((ItemGameTagSelectorTagBinding) binding, (GameTagBean) item, position);
    }

    /**
     * Copies the list, and null leaves the selection empty. Every row is rebound afterwards.
     */
    public void setSelectedTags(List<GameTagBean> selectedTags) {
        this.selectedTags.clear();
        if (selectedTags != null) {
            this.selectedTags.addAll(selectedTags);
        }
        notifyDataSetChanged();
    }

    protected ItemGameTagSelectorTagBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemGameTagSelectorTagBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Example: with selection [A], item A gets selected state, its name and scale 1.20f, while
     * item B gets unselected state, its name and scale 0f. A null item gets no text, unselected
     * state and scale 0f.
     */
    protected void bindItem(ItemGameTagSelectorTagBinding binding, GameTagBean data, int position) {
        if (data == null) {
            binding.tagView.setText(null);
            binding.getRoot().setSelected(false);
            BindingAdapters.applyTextScale(binding.tagView, 0f);
        } else {
            // Membership is tested with contains, so it rests on GameTagBean's equals.
            if (selectedTags != null && selectedTags.contains(data)) {
                binding.getRoot().setSelected(true);
                binding.tagView.setText(data.getName());
                BindingAdapters.applyTextScale(binding.tagView, 1.20f);
            } else {
                binding.getRoot().setSelected(false);
                binding.tagView.setText(data.getName());
                BindingAdapters.applyTextScale(binding.tagView, 0f);
            }
        }
    }
}
