/*
 * Binds each game summary to a picture list item through data binding alone. The layout's bound
 * variables do all the display work.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicListItemLayoutBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

public class HorizontalPicListAdapter extends SimpleBindingAdapter<GameSummaryBean, VHomeHorizontalPicListItemLayoutBinding> {
    public HorizontalPicListAdapter() {

    }

    public HorizontalPicListAdapter(List<GameSummaryBean> entities) {
        super(entities);
    }

    @Override
    protected VHomeHorizontalPicListItemLayoutBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return VHomeHorizontalPicListItemLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(VHomeHorizontalPicListItemLayoutBinding binding, GameSummaryBean entity, int position) {
        // Null entities are skipped, so a recycled row keeps whatever game summary it was last
        // bound to.
        if (entity == null) {
            return;
        }
        binding.setGameSummary(entity);
    }
}
