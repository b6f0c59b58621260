/*
 * Abstract binding for item_search_hot_label that exposes its one keyword TextView, set in the
 * constructor. No variables are bindable, so the text is written through keywordView directly. The
 * inflate overloads inflate the hot label layout via inflateInternal, and the three-argument form
 * supplies the default DataBindingComponent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemSearchHotLabelBinding extends ViewDataBinding {

    /**
     * Final, so it refers to the same view for the whole life of the binding.
     */
    public final TextView keywordView;

    protected ItemSearchHotLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
          , TextView keywordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordView = keywordView;
    }

    public static ItemSearchHotLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHotLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchHotLabelBinding>inflateInternal(inflater, R.layout.item_search_hot_label, root, attachToRoot, component);
    }
}
