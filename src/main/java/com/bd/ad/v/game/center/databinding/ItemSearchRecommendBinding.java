/*
 * Abstract binding for item_search_recommend that exposes one TextView, set in the constructor. It
 * has no bindable variables, so callers set the text on textView themselves. The inflate overloads
 * inflate the recommend layout through inflateInternal and return the concrete binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemSearchRecommendBinding extends ViewDataBinding {

    /**
     * Final reference fixed when the binding is built.
     */
    public final TextView textView;

    protected ItemSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
          , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, R.layout.item_search_recommend, root, attachToRoot, component);
    }
}
