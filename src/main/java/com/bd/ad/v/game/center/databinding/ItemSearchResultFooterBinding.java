/*
 * Abstract binding for item_search_result_footer that exposes two TextViews, a feedback view and a
 * footer hint view, fixed at construction. No variables are bindable, so callers write to both
 * views directly. The inflate overloads inflate the footer layout through inflateInternal and
 * return the concrete binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemSearchResultFooterBinding extends ViewDataBinding {

    /**
     * Distinct from footerHintView; the concrete class fills the two from different slots.
     */
    public final TextView feedbackView;

    public final TextView footerHintView;

    protected ItemSearchResultFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
          , TextView feedbackView
          , TextView footerHintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackView = feedbackView;
        this.footerHintView = footerHintView;
    }

    public static ItemSearchResultFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchResultFooterBinding>inflateInternal(inflater, R.layout.item_search_result_footer, root, attachToRoot, component);
    }
}
