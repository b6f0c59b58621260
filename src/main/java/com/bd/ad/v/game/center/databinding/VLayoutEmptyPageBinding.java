/*
 * Holds references to the four views of an empty-page layout: an icon, a message, a reload text
 * and the root LinearLayout. The layout has no data variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VLayoutEmptyPageBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView messageView;
    public final TextView reloadText;

    /**
     * Stores each view reference passed in by the subclass.
     */
    protected VLayoutEmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , LinearLayout rootLayout
        , TextView messageView
        , TextView reloadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.reloadText = reloadText;
    }
}
