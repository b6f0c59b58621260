/*
 * Holds the root linear layout and the reload text of a network-error view, so callers can reach
 * both without lookups.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VNetworkErrorLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView reloadText;
    protected VNetworkErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView reloadText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.reloadText = reloadText;
    }

}
