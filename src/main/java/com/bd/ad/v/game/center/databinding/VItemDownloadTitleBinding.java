/*
 * Abstract binding for a single-TextView title row. It exposes the inflated titleView, holds the
 * bindable title string, and inflates R.layout.v_item_download_title through the data binding
 * library so that a concrete subclass instance is returned.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class VItemDownloadTitleBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @NonNull
    public final TextView titleView;

    /**
     * Implementations store the value and schedule a rebind that copies it into titleView.
     */
    public abstract void setTitle(@Nullable String title);

    protected VItemDownloadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = TextView;
    }

    @NonNull
    public static VItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which stays null unless the app installed one
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding the data binding library registered for this layout
        // id, which the cast assumes is this type.
        return (VItemDownloadTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_item_download_title, root, attachToRoot, component);
    }

}
