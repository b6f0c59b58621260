/*
 * Binds group entries into header rows, each holding a tag-choice view. The adapter passes both
 * the group data and its shared page source to every row.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagHeaderBinding;

public class ClassifyTagHeaderAdapter extends SimpleBindingAdapter {
    /**
     * Shared by every row. Assigning the field directly does not rebind rows that are already
     * shown; setPageSource does.
     */
    public PageType pageSource;

    @Override
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindItem((ItemClassifyTagHeaderBinding) binding, (ClassifyChoiceGameBean) item, position);
    }

    /**
     * Rebinds every row so each header view receives the new source.
     */
    public void setPageSource(PageType pageSource) {
        this.pageSource = pageSource;
        notifyDataSetChanged();
    }

    protected ItemClassifyTagHeaderBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemClassifyTagHeaderBinding.inflate(inflater, parent, false);
    }

    /**
     * The item may be null; it is passed to the view unchanged.
     */
    protected void bindItem(ItemClassifyTagHeaderBinding binding, ClassifyChoiceGameBean item, int position) {
        binding.tagChoiceView.setData(item);
        binding.tagChoiceView.setPageSource(pageSource);
    }
}
