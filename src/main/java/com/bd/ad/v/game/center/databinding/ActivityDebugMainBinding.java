/*
 * Holds the debug menu's list view for callers; ActivityDebugMainBindingImpl passes in the
 * RecyclerView it found, and the field never changes afterward.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Debug menu page: the list of debug items.
 */
public abstract class ActivityDebugMainBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The list arrives from slot 1 of the mapped view array.
     */
    protected ActivityDebugMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
