/*
 * Abstract binding for the item_review_title layout. It exposes the layout's VMediumTextView as
 * titleView and a bindable title string that a subclass pushes into that view. The static inflate
 * methods go through inflateInternal with that layout and return the binding the data binding
 * library builds for it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ItemReviewTitleBinding extends ViewDataBinding {

    public final VMediumTextView titleView;

    @Bindable
    protected String mTitle;

    protected ItemReviewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
          , VMediumTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public static ItemReviewTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemReviewTitleBinding>inflateInternal(inflater, R.layout.item_review_title, root, attachToRoot, component);
    }
}
