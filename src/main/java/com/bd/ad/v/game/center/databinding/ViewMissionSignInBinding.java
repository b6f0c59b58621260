/*
 * Declares the sign-in binding, with final public references to the root frame, an icon, a
 * container, a text and a count text, and no bindable variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMissionSignInBinding extends ViewDataBinding {


    /**
     * Each view argument lands in its same-named field, so a subclass must pass the views in this
     * parameter order.
     */
    protected  ViewMissionSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , android.widget.ImageView signInIcon
        , android.widget.LinearLayout signInContainer
        , android.widget.TextView signInText
        , com.bd.ad.v.game.center.view.text.VMediumTextView signInCountText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.signInIcon = signInIcon;
        this.signInContainer = signInContainer;
        this.signInText = signInText;
        this.signInCountText = signInCountText;
    }
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.ImageView signInIcon;
    public final android.widget.LinearLayout signInContainer;
    public final android.widget.TextView signInText;
    public final com.bd.ad.v.game.center.view.text.VMediumTextView signInCountText;
}
