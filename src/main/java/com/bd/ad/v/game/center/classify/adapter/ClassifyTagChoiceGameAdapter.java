/*
 * Binds game summaries into tag-choice rows that show an icon, a name and a score. The base
 * adapter's hooks route to typed protected methods, so a subclass can change the layout or the
 * binding.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagChoiceGameBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;

public class ClassifyTagChoiceGameAdapter extends SimpleBindingAdapter {
    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        // Items must be GameSummaryBean or null, or this cast throws ClassCastException.
        bindItem((ItemClassifyTagChoiceGameBinding) binding, (GameSummaryBean) item, position);
    }

    protected ItemClassifyTagChoiceGameBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemClassifyTagChoiceGameBinding.inflate(inflater, parent, false);
    }

    /**
     * A null item or icon clears the image so a recycled row does not show a stale icon. The name
     * and the score become null text when their source is missing.
     */
    protected void bindItem(ItemClassifyTagChoiceGameBinding binding, GameSummaryBean item, int position) {
        ImageBean image = item == null ? null : item.getIcon();
        if (image == null) {
            binding.gameIcon.setImageDrawable(null);
        } else {
            BindingAdapters.loadImage(binding.gameIcon, image, null, null, null);
        }

        binding.gameName.setText(item == null ? null : item.getName());
        StatBean stat = item == null ? null : item.getStat();
        binding.gameScore.setText(stat == null ? null : stat.getScore());
    }
}
