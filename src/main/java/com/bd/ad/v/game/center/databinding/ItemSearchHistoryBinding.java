/*
 * Abstract binding for item_search_history. It exposes three child views of the inflated layout as
 * public final fields set once in the constructor: a delete icon, a keyword text view and a plain
 * view. It declares no bindable variables, so callers fill these views directly. Both static
 * inflate methods inflate that layout through inflateInternal and return the concrete binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

    public final ImageView deleteIcon;

    public final TextView keywordView;

    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    public final View tempView;

    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView deleteIcon
          , TextView keywordView
          , View tempView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.keywordView = keywordView;
        this.tempView = tempView;
    }

    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shortcut that passes the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
    }
}
