/*
 * Declares the mission module include's binding: three view handles stored by the protected
 * constructor and two bindable variables, viewModel and activity, whose setters a subclass
 * implements. FragmentMineBindingImpl holds one as a contained child and pushes its own model and
 * activity into it before running it.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;

public abstract class InclideMineMissionModuleBinding extends ViewDataBinding {
    @NonNull
    public final View missionView;
    @NonNull
    public final TextView missionTitle;
    @NonNull
    public final TextView missionSubtitle;
    @Bindable
    protected MineViewModel viewModel;
    @Bindable
    protected Activity activity;
    protected InclideMineMissionModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View missionView, TextView missionTitle, TextView missionSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.missionView = missionView;
                this.missionTitle = missionTitle;
                this.missionSubtitle = missionSubtitle;
      }

    /**
     * FragmentMineBindingImpl calls this when its model changes or on a full refresh.
     */
    public abstract void setViewModel(@Nullable MineViewModel ViewModel);

    /**
     * FragmentMineBindingImpl calls this when its activity changes or on a full refresh.
     */
    public abstract void setActivity(@Nullable Activity Activity);

}
