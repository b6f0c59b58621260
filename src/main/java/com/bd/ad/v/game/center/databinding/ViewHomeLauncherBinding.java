/*
 * Abstract binding for the launcher layout that holds a single RecyclerView reference. It declares
 * no bindable variable, so the subclass only passes the list view through the constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Launcher strip of the 184 home page: one horizontal list.
 */
public abstract class ViewHomeLauncherBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ViewHomeLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
