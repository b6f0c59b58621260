/*
 * Abstract binding for a horizontal picture-list item: a NiceImageView picture and a TextView
 * name, bound to one GameSummaryBean. Instances come from the static inflate methods, which
 * inflate R.layout.v_home_horizontal_pic_list_item_layout and cast the result. The concrete
 * subclass assigns the two views and implements setGameSummary, which stores into the bean field
 * that getGameSummary returns.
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
 * Game of a horizontal picture-list card: picture and name.
 */
public abstract class VHomeHorizontalPicListItemLayoutBinding extends ViewDataBinding {

    public final NiceImageView picImage;
    public final TextView nameText;

    @Bindable
    protected GameSummaryBean mGameSummary;

    protected VHomeHorizontalPicListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView picImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picImage = picImage;
        this.nameText = nameText;
    }

    public abstract void setGameSummary(@Nullable GameSummaryBean gameSummary);

    @Nullable
    public GameSummaryBean getGameSummary() {
        return mGameSummary;
    }

    /**
     * Uses DataBindingUtil's default component, so custom binding adapters registered there take
     * effect.
     */
    public static VHomeHorizontalPicListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned object is cast to this binding type, which holds only if the layout maps to
     * this class. With attachToParent false, parent is used only for layout params.
     */
    @Deprecated
    public static VHomeHorizontalPicListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (VHomeHorizontalPicListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_home_horizontal_pic_list_item_layout, parent, attachToParent, component);
    }
}
