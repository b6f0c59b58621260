/*
 * Declares the views and bindable variables of the white mission top layout. The root, a top space
 * and a bar background view are kept in public final fields, while subclasses store an
 * AppCompatActivity and a MissionViewModel through the abstract setters.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;

public abstract class IncludeMissionTopWhiteBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Space spaceTop;
    public final View topBarBackground;

    @Bindable
    protected AppCompatActivity activity;
    @Bindable
    protected MissionViewModel missionViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed slots.
     */
    protected IncludeMissionTopWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Space spaceTop, View topBarBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spaceTop = spaceTop;
        this.topBarBackground = topBarBackground;
    }

    public abstract void setActivity(AppCompatActivity activity);

    public abstract void setMissionViewModel(MissionViewModel missionViewModel);

}
