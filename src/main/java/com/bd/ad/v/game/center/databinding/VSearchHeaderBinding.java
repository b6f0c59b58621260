/*
 * Declares the search header binding. It keeps final public references to the search input, the
 * close and back icons, the cancel and query texts and the root layout, and has no bindable
 * variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VSearchHeaderBinding extends ViewDataBinding {


    /**
     * The arguments are stored in the same-named fields, so a subclass must pass the views in this
     * parameter order.
     */
    protected  VSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText searchInput
        , android.widget.ImageView closeIcon
        , android.widget.TextView cancelText
        , android.widget.TextView searchQueryText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView backButton
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.closeIcon = closeIcon;
        this.cancelText = cancelText;
        this.searchQueryText = searchQueryText;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
    }
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView searchQueryText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView backButton;
}
