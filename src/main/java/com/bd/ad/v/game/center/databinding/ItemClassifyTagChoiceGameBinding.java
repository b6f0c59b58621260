/*
 * Holds the icon, name and score views of one game in a classify tag choice, for an adapter to
 * fill. inflate creates the item layout under the given parent with the default binding component.
 * The protected constructor stores the three views, which then stay fixed.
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
 * Game of a classify tag choice: icon, name and score.
 */
public abstract class ItemClassifyTagChoiceGameBinding extends ViewDataBinding {

    public final NiceImageView gameIcon;
    public final TextView gameName;
    public final TextView gameScore;

    /**
     * gameName and gameScore are both TextViews, so passing them in the wrong order would compile
     * yet swap the name and the score.
     */
    protected ItemClassifyTagChoiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView gameIcon, TextView gameName, TextView gameScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameScore = gameScore;
    }

    public static ItemClassifyTagChoiceGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassifyTagChoiceGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemClassifyTagChoiceGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_classify_tag_choice_game, parent, attachToParent, component);
    }
}
