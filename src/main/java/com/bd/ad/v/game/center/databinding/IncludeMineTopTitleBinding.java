/*
 * Declares the views and bindable variables of the mine top title layout. Four views are fixed at
 * construction and kept in public final fields, while subclasses store an Activity and a
 * MineViewModel through the two abstract setters.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class IncludeMineTopTitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Space spaceTop;
    public final VMediumTextView titleText;
    public final View titleBackground;

    @Bindable
    protected Activity activity;
    @Bindable
    protected MineViewModel mineViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed slots the
     * subclass uses.
     */
    protected IncludeMineTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Space spaceTop, VMediumTextView titleText, View titleBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spaceTop = spaceTop;
        this.titleText = titleText;
        this.titleBackground = titleBackground;
    }

    public abstract void setActivity(Activity activity);

    public abstract void setMineViewModel(MineViewModel mineViewModel);

}
