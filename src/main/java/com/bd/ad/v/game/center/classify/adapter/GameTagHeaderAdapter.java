/*
 * Binds tag headers and marks a row as selected when its tag is in the adapter's own tag list.
 * setTags replaces that list and rebinds every row. bindItem then picks the selected or unselected
 * style for each tag it is given.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorHeaderBinding;
import com.bd.ad.v.game.center.utils.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class GameTagHeaderAdapter extends SimpleBindingAdapter {

    /**
     * The adapter owns this list and only ever fills it with copies, so later changes to a
     * caller's list do not reach it. It is final and never null.
     */
    private final List<GameTagBean> tags = new ArrayList<>();

    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindItem((ItemGameTagSelectorHeaderBinding) binding, (GameTagBean) item, position);
    }

    /**
     * A null argument clears the selection. Example: tags [A, B] leave rows A and B selected and
     * every other row unselected.
     */
    public void setTags(List<GameTagBean> tags) {
        this.tags.clear();
        if(tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    protected ItemGameTagSelectorHeaderBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemGameTagSelectorHeaderBinding.inflate(inflater, parent, false);
    }

    /**
     * A null item gets empty, unselected, non-bold text. Membership uses equals through contains,
     * so a selected row is bold at scale 1.2 and any other row goes back to scale 0.
     */
    protected void bindItem(ItemGameTagSelectorHeaderBinding binding, GameTagBean item, int position) {
        if (item == null) {
            binding.headerView.setText(null);
            binding.headerView.setSelected(false);
            BindingAdapters.applyTextBold(binding.headerView, 0f);
        } else if (tags != null && tags.contains(item)) {
            binding.headerView.setSelected(true);
            binding.headerView.setText(item.getName());
            BindingAdapters.applyTextBold(binding.headerView, 1.2f);
        } else {
            binding.headerView.setSelected(false);
            binding.headerView.setText(item.getName());
            BindingAdapters.applyTextBold(binding.headerView, 0f);
        }
    }
}
