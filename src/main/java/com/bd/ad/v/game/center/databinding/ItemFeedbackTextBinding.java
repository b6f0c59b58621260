/*
 * Keeps final references to the frame and the text view of one feedback tag, assigned once in the
 * constructor; with no bindable variable declared, nothing is bound into these views here.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Selectable text tag of the feedback dialog.
 */
public abstract class ItemFeedbackTextBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView textView;

    protected ItemFeedbackTextBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
