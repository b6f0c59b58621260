/*
 * Holds one bindable string for a single-view coupon item. The subclass implements setText to
 * store it and refresh the view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSkipAdCouponBinding extends ViewDataBinding {
    /**
     * Null until setText runs.
     */
    @Bindable
    protected String mText;

    protected ItemSkipAdCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String Text);
}
