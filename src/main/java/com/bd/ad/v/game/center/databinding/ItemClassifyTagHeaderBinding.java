/*
 * Holds the tag choice view that heads the classify tag list. inflate builds the header layout
 * under the given parent with the default binding component, and the protected constructor fixes
 * the view reference.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.view.ClassifyTagChoiceView;

/**
 * Header of the classify tag list: the tag choice view.
 */
public abstract class ItemClassifyTagHeaderBinding extends ViewDataBinding {

    public final ClassifyTagChoiceView tagChoiceView;

    /**
     * The one view comes from slot 1 of the array mapped in ItemClassifyTagHeaderBindingImpl.
     */
    protected ItemClassifyTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassifyTagChoiceView tagChoiceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagChoiceView = tagChoiceView;
    }

    public static ItemClassifyTagHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassifyTagHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent is passed straight through, so the caller decides whether the header
        // joins the parent now.
        return (ItemClassifyTagHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_classify_tag_header, parent, attachToParent, component);
    }
}
