/*
 * Holds the icon and name views of one tag in the classify choice list, for an adapter to fill.
 * The three-argument inflate creates the item layout under a given parent using the default
 * binding component. The protected constructor takes the two views and keeps them fixed.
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
 * Tag of the classify choice list: icon and name.
 */
public abstract class ItemClassifyChoiceTagBinding extends ViewDataBinding {

    public final NiceImageView gameTagIcon;
    public final TextView gameTagText;

    protected ItemClassifyChoiceTagBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView gameTagIcon, TextView gameTagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameTagIcon = gameTagIcon;
        this.gameTagText = gameTagText;
    }

    public static ItemClassifyChoiceTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassifyChoiceTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent false is the usual choice inside a RecyclerView, where the adapter
        // returns the view and the list attaches it itself.
        return (ItemClassifyChoiceTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_classify_choice_tag, parent, attachToParent, component);
    }
}
