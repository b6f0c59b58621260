/*
 * Holds direct references to the four views of one debug menu row and the DebugItem bound to them.
 * The views arrive once through the constructor and are never reassigned, while the item changes
 * only through the abstract setItem.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.debug.model.DebugItem;

/**
 * Row of the debug menu: icon, title and subtitle of one DebugItem.
 */
public abstract class ItemDebugMainBinding extends ViewDataBinding {

    public final View dividerLine;
    public final ImageView foldIcon;
    public final ImageView iconView;
    public final TextView titleText;

    /**
     * Marked bindable so that a change to it can be announced to listeners by its property id.
     */
    @Bindable
    protected DebugItem item;

    protected ItemDebugMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View dividerLine, ImageView foldIcon, ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.foldIcon = foldIcon;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable DebugItem item);
}
