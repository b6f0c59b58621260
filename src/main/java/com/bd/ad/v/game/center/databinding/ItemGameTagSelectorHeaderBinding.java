/*
 * Holds the header text view of the game-tag selector, which is also the layout's root, and
 * creates it from its layout resource. The three-argument inflate supplies the default binding
 * component to the deprecated four-argument form, which does the inflation and the cast to this
 * type.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Header tag of the game tag selector.
 */
public abstract class ItemGameTagSelectorHeaderBinding extends ViewDataBinding {

    public final TextView headerView;

    protected ItemGameTagSelectorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

    public static ItemGameTagSelectorHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameTagSelectorHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemGameTagSelectorHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag_selector_header, parent, attachToParent, component);
    }
}
