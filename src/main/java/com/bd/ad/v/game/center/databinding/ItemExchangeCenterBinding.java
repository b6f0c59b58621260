/*
 * Declares the typed handle for the item_exchange_center layout: four public view fields set once
 * by the constructor, plus inflate helpers that pass the layout id to
 * ViewDataBinding.inflateInternal and cast the result.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemExchangeCenterBinding extends ViewDataBinding {

    public final TextView coinNumText;
    public final ImageView image;
    public final TextView subTitleText;
    public final TextView titleText;

    /**
     * The int goes to the base class as the count of observed local fields; the four views follow
     * in image, coin count, subtitle, title order.
     */
    protected ItemExchangeCenterBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2,
                                        TextView paramTextView3) {
        super(paramObject, paramView, paramInt);
        this.image = paramImageView;
        this.coinNumText = paramTextView1;
        this.subTitleText = paramTextView2;
        this.titleText = paramTextView3;
    }

    public static ItemExchangeCenterBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Uses the default binding component; the boolean says whether the inflated root is
        // attached to the parent.
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeCenterBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
        return (ItemExchangeCenterBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_exchange_center, paramViewGroup, paramBoolean, paramObject);
    }
}
