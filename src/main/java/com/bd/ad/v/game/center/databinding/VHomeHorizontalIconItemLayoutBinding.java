/*
 * Abstract binding for a horizontal icon item: an icon, a name text and a new/hot text, all bound
 * to one GameSummaryBean. Callers create it through the static inflate methods, which inflate
 * R.layout.v_home_horizontal_icon_item_layout and cast the result to this type. The concrete
 * subclass fills the three view fields and implements setGameSummary, which stores into
 * mGameSummary for getGameSummary to return.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.NiceImageView;

/**
 * Game of a horizontal icon card: icon, name and the new/hot flag.
 */
public abstract class VHomeHorizontalIconItemLayoutBinding extends ViewDataBinding {

    public final NiceImageView iconImage;
    public final TextView nameText;
    public final TextView newHotText;

    @Bindable
    protected GameSummaryBean mGameSummary;

    protected VHomeHorizontalIconItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView iconImage, TextView nameText, TextView newHotText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.newHotText = newHotText;
    }

    public abstract void setGameSummary(@Nullable GameSummaryBean gameSummary);

    @Nullable
    public GameSummaryBean getGameSummary() {
        return mGameSummary;
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil, so a component set
     * there is used for any custom adapters.
     */
    public static VHomeHorizontalIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding cast to this type, which holds only if the layout resource maps to this
     * binding class. With attachToParent true the inflated view is added to parent; otherwise
     * parent only supplies layout params.
     */
    @Deprecated
    public static VHomeHorizontalIconItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (VHomeHorizontalIconItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_home_horizontal_icon_item_layout, parent, attachToParent, component);
    }
}
