/*
 * Abstract binding that holds a TextView named titleView and a bindable title string; it declares
 * neither a title setter nor inflate methods.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTablayoutTitle0Binding extends ViewDataBinding {

    public final TextView titleView;

    /**
     * Bindable title that a subclass is expected to copy into titleView.
     */
    @Bindable
    protected String mTitle;

    protected ItemTablayoutTitle0Binding(Object _bindingComponent, View _root, int _localFieldCount
          , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
