/*
 * Wraps the selector view of one game-tag group and builds it from its layout. The three-argument
 * inflate fills in the default binding component and calls the deprecated four-argument form. That
 * form inflates the layout and casts the result to this type, so a layout bound to another type
 * would fail the cast.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.view.GameTagSelectorItemView;

/**
 * Group of the game tag selector.
 */
public abstract class ItemGameTagSelectorBinding extends ViewDataBinding {

    public final GameTagSelectorItemView itemView;

    protected ItemGameTagSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, GameTagSelectorItemView itemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
    }

    public static ItemGameTagSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameTagSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemGameTagSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag_selector, parent, attachToParent, component);
    }
}
