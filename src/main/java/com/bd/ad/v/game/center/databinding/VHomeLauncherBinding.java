/*
 * Holds the typed handle to the launcher RecyclerView of the home launcher layout. It declares no
 * bindable variables, so a subclass only has to track dirty state.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VHomeLauncherBinding extends ViewDataBinding {
    @NonNull
    public final com.bd.ad.v.game.center.home.launcherview.LauncherRecyclerView launcherRecycler;

    protected VHomeLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.home.launcherview.LauncherRecyclerView launcherRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launcherRecycler = launcherRecycler;
    }
}
