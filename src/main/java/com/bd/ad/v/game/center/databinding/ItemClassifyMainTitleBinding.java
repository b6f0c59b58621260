/*
 * Holds a category title row of the classify page: the title text and the selected-mark image,
 * ready for an adapter to fill. inflate creates the item layout under the given parent with the
 * default binding component. The views arrive through the protected constructor and never change.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Category title of the classify page, with its selected mark.
 */
public abstract class ItemClassifyMainTitleBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivSelected;

    /**
     * tvTitle must come before ivSelected, matching array slots 1 and 2 in
     * ItemClassifyMainTitleBindingImpl.
     */
    protected ItemClassifyMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivSelected = ivSelected;
    }

    public static ItemClassifyMainTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassifyMainTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemClassifyMainTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_classify_main_title, parent, attachToParent, component);
    }
}
