/*
 * Abstract binding for item_search_hot_keyword. It holds an icon and two text views, one for the
 * index and one for the keyword, taken from the inflated layout and fixed at construction. Nothing
 * is bindable, so whoever owns the binding writes to these fields itself. Both inflate overloads
 * end in inflateInternal with the hot keyword layout and return the concrete binding.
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

public abstract class ItemSearchHotKeywordBinding extends ViewDataBinding {

    public final ImageView hotIcon;

    /**
     * A distinct field from keywordView; the concrete class fills the two from different slots.
     */
    public final TextView indexView;

    public final TextView keywordView;

    protected ItemSearchHotKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView hotIcon
          , TextView indexView
          , TextView keywordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotIcon = hotIcon;
        this.indexView = indexView;
        this.keywordView = keywordView;
    }

    public static ItemSearchHotKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHotKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchHotKeywordBinding>inflateInternal(inflater, R.layout.item_search_hot_keyword, root, attachToRoot, component);
    }
}
