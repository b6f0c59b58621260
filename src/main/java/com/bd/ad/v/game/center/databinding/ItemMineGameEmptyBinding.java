/*
 * Declares the binding handle for a layout with one avatar image view and two bindable variables,
 * an Activity and a MineViewModel; storing them and scheduling a rebind is left to the
 * implementing class's setters.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemMineGameEmptyBinding extends ViewDataBinding {

    public final NiceImageView avatarImage;

    @Bindable
    protected Activity activity;

    @Bindable
    protected MineViewModel viewModel;

    protected ItemMineGameEmptyBinding(Object paramObject, View paramView, int paramInt, NiceImageView paramNiceImageView) {
        super(paramObject, paramView, paramInt);
        this.avatarImage = paramNiceImageView;
    }

    public abstract void setActivity(Activity paramActivity);

    public abstract void setViewModel(MineViewModel paramMineViewModel);
}
