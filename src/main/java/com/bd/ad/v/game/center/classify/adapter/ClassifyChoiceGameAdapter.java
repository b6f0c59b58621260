/*
 * Binds game summaries into rows that show an icon, a name and a score. The base adapter's two
 * hooks delegate to typed protected methods, so a subclass can swap the layout or the binding
 * without casting.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.ItemGameWithScoreBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;

public class ClassifyChoiceGameAdapter extends SimpleBindingAdapter {
    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        // Every item must be a GameSummaryBean or null; any other type throws ClassCastException
        // here.
        bindItem((ItemGameWithScoreBinding) binding, (GameSummaryBean) item, position);
    }

    protected ItemGameWithScoreBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemGameWithScoreBinding.inflate(inflater, parent, false);
    }

    /**
     * A null item or a null icon clears the image, so a recycled row never keeps the previous
     * game's icon. The name and the score fall back to null text the same way.
     */
    protected void bindItem(ItemGameWithScoreBinding binding, GameSummaryBean item, int position) {
        ImageBean image = item == null ? null : item.getIcon();
        if (image == null) {
            binding.iconView.setImageDrawable(null);
        } else {
            BindingAdapters.loadImage(binding.iconView, image, null, null, null);
        }

        binding.nameView.setText(item == null ? null : item.getName());
        StatBean stat = item == null ? null : item.getStat();
        binding.scoreView.setText(stat == null ? null : stat.getScore());
    }
}
