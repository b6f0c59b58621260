/*
 * Abstract binding for item_search_result_type_low. It holds no public view fields, only a
 * bindable text string, and a subclass must implement setText to push the string into the layout.
 * Both inflate overloads inflate that layout through inflateInternal and return the concrete
 * binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ItemSearchResultTypeLowBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    protected ItemSearchResultTypeLowBinding(Object _bindingComponent, View _root, int _localFieldCount
          ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Stores the text and schedules a rebind in the concrete class.
     */
    public abstract void setText(String text);

    public static ItemSearchResultTypeLowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultTypeLowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchResultTypeLowBinding>inflateInternal(inflater, R.layout.item_search_result_type_low, root, attachToRoot, component);
    }
}
