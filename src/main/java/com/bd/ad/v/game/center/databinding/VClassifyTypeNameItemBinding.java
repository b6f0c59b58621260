/*
 * Declares the views of one category entry in a list: a root RelativeLayout with name text and an
 * icon, with a CategoryBean as the bound data. Subclasses capture the views and implement
 * setCategory.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.CategoryBean;

public abstract class VClassifyTypeNameItemBinding extends ViewDataBinding {
    /**
     * Holds the bean passed to setCategory, so the subclass can bind from it.
     */
    @Bindable
    protected CategoryBean mCategory;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView iconView;

    protected VClassifyTypeNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout rootLayout, TextView nameText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.iconView = iconView;
    }

    public abstract void setCategory(CategoryBean category);
}
