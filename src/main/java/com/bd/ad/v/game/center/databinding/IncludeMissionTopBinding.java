/*
 * Declares the views and bindable variables of the mission top layout. The root and a top space
 * are kept in public final fields, and subclasses store an AppCompatActivity and a
 * MissionViewModel through the abstract setters.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;

public abstract class IncludeMissionTopBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Space spaceTop;

    @Bindable
    protected AppCompatActivity activity;
    @Bindable
    protected MissionViewModel missionViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed slots.
     */
    protected IncludeMissionTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Space spaceTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spaceTop = spaceTop;
    }

    public abstract void setActivity(AppCompatActivity activity);

    public abstract void setMissionViewModel(MissionViewModel missionViewModel);

}
