/*
 * Gives typed access to the four text views of the exchange-center header and builds that header
 * from its layout resource. Callers normally use the three-argument inflate, which passes the
 * default binding component on to the four-argument form. That form inflates the layout through
 * ViewDataBinding and casts the result to this type.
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
 * Header of the exchange-center list: the coin count and the earn-coin action.
 */
public abstract class ItemExchangeCenterHeaderBinding extends ViewDataBinding {

    public final TextView actionView;
    public final TextView hotGameBenefitText;
    public final TextView tvCoin;
    public final TextView tvCoinTitle;

    protected ItemExchangeCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView actionView, TextView hotGameBenefitText, TextView tvCoin, TextView tvCoinTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.hotGameBenefitText = hotGameBenefitText;
        this.tvCoin = tvCoin;
        this.tvCoinTitle = tvCoinTitle;
    }

    /**
     * With attachToParent true the inflated root is added to parent; with false, parent only
     * supplies layout parameters.
     */
    public static ItemExchangeCenterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeCenterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemExchangeCenterHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_center_header, parent, attachToParent, component);
    }
}
