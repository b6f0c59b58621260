package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A bare list, used as a row that holds a nested list.
 */
public abstract class LayoutRecyclerviewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected LayoutRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
