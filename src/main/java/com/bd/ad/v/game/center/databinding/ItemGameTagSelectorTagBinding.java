/*
 * Holds the text view of one selectable tag in the game-tag selector and builds it from its layout
 * resource. The three-argument inflate passes the default binding component to the deprecated
 * four-argument form, which inflates the layout and casts it to this type.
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
 * Tag of the game tag selector.
 */
public abstract class ItemGameTagSelectorTagBinding extends ViewDataBinding {

    /**
     * Not the root: it sits inside a frame that only the concrete binding keeps.
     */
    public final TextView tagView;

    protected ItemGameTagSelectorTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }

    public static ItemGameTagSelectorTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameTagSelectorTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemGameTagSelectorTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag_selector_tag, parent, attachToParent, component);
    }
}
