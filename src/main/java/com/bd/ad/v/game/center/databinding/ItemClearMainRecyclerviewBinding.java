/*
 * Holds one row of the clear-space list and its bindable GameDownloadModel. setModel is abstract;
 * in ItemClearMainRecyclerviewBindingImpl it stores the model in mModel, which getModel returns,
 * and schedules the name text to be rebound.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Row of the clear-space list: icon, name, size and the delete button.
 */
public abstract class ItemClearMainRecyclerviewBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView deleteButton;

    @Bindable
    protected GameDownloadModel mModel;

    /**
     * Views arrive in icon, name, size, delete order, matching slots 1 to 4 of the mapped array.
     */
    protected ItemClearMainRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView nameView, TextView sizeView, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.deleteButton = deleteButton;
    }

    public abstract void setModel(@Nullable GameDownloadModel model);

    @Nullable
    public GameDownloadModel getModel() {
        return mModel;
    }
}
