package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.debug.model.DebugItem;

/**
 * Section title of the debug menu; the root TextView shows the item's title.
 */
public abstract class ItemDebugMainTitleBinding extends ViewDataBinding {

    @Bindable
    protected DebugItem item;

    protected ItemDebugMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable DebugItem item);
}
