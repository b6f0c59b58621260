/*
 * Holds references to the four views of the signed-out row: the login button, the description
 * text, the title text and the root layout. The subclass passes these in after it resolves them
 * from the inflated layout.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VMineLogoutItemBinding extends ViewDataBinding {

    public final TextView loginButton;
    public final TextView logoutDesText;
    public final TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    protected VMineLogoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView loginButton
        , TextView logoutDesText
        , TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        // The fields are final, so they must be set here, once, after the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
            this.loginButton = loginButton;
            this.logoutDesText = logoutDesText;
            this.titleText = titleText;
            this.rootLayout = rootLayout;
    }

}
