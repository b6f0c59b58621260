/*
 * Binds tag entries into rows that show an icon and a bold tag name. The base adapter's hooks
 * delegate to typed protected methods that a subclass can override.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.databinding.ItemClassifyChoiceTagBinding;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;

public class ClassifyChoiceTagAdapter extends SimpleBindingAdapter {
    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        // Items must be ClassifyChoiceTagBean or null, or this cast throws ClassCastException.
        bindItem((ItemClassifyChoiceTagBinding) binding, (ClassifyChoiceTagBean) item, position);
    }

    protected ItemClassifyChoiceTagBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemClassifyChoiceTagBinding.inflate(inflater, parent, false);
    }

    /**
     * A missing item or image clears the icon so a recycled row is reset. The name is null when
     * either the item or its tag is missing. The text is made bold at scale 1.2 on every bind,
     * whatever the content.
     */
    protected void bindItem(ItemClassifyChoiceTagBinding binding, ClassifyChoiceTagBean item, int position) {
        ImageBean image = item == null ? null : item.getImage();
        if (image == null) {
            binding.gameTagIcon.setImageDrawable(null);
        } else {
            BindingAdapters.loadImage(binding.gameTagIcon, image, null, null, null);
        }

        GameTagBean tag = item == null ? null : item.getTag();
        binding.gameTagText.setText(tag == null ? null : tag.getName());

        BindingAdapters.applyTextBold(binding.gameTagText, 1.2f);
    }
}
