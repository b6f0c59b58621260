/*
 * Exposes the icon, name and score views of one scored game entry and creates them from their
 * layout. The three-argument inflate hands the default binding component to the deprecated
 * four-argument form, which inflates the layout and casts the result. No bindable variable is
 * declared, so this binding never writes these views itself.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.NiceImageView;

/**
 * Game with its score: icon, name and score.
 */
public abstract class ItemGameWithScoreBinding extends ViewDataBinding {

    public final NiceImageView iconView;
    public final TextView nameView;
    public final TextView scoreView;

    protected ItemGameWithScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView iconView, TextView nameView, TextView scoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.scoreView = scoreView;
    }

    public static ItemGameWithScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameWithScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemGameWithScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_with_score, parent, attachToParent, component);
    }
}
