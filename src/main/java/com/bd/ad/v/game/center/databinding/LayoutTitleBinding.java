/*
 * Declares the title bar binding: it exposes the back image and the title text view, and leaves
 * setting the title to a subclass that stores it in mTitle and writes it into titleText.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Plain title bar with a back button.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final TextView titleText;
    protected String mTitle;

    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);
}
