/*
 * Declares the view references and the user variable of the older profile screen. This covers the
 * login, question and logout rows, the guest and bind prompts, a loading view and two nested row
 * bindings. The subclass resolves each view and passes it into the constructor, whose parameter
 * order differs from the field order. So callers must match arguments to this parameter list, not
 * to the field list.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.login.User;

public abstract class VOldFragmentMineLayoutBinding extends ViewDataBinding {

    public final View loadingDialog;
    public final ImageView logoutButton;
    public final ImageView logoutIcon;
    public final ImageView questionButton;
    public final ImageView questionIcon;
    public final Guideline mineGuideline;
    public final TextView loginConnectButton;
    public final TextView loginConnectQqText;
    public final RelativeLayout loginConnectLayout;
    /**
     * Child binding for the signed-in row. The parent forwards its user to it on rebind.
     */
    public final VMineLoginedItemBinding loginedItem;
    /**
     * Child binding for the signed-out row, which has no variables of its own.
     */
    public final VMineLogoutItemBinding logoutItem;
    public final RelativeLayout logoutLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout loginLayout;
    public final RelativeLayout questionLayout;
    @Bindable
    protected User mUser;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final Button bindButton;
    public final TextView bindText;
    public final TextView guestText;
    public final ImageView loginConnectIcon;
    protected VOldFragmentMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bindButton
        , View loadingDialog
        , TextView bindText
        , TextView guestText
        , ImageView loginConnectIcon
        , ImageView logoutButton
        , ImageView logoutIcon
        , ImageView questionButton
        , ImageView questionIcon
        , Guideline mineGuideline
        , TextView loginConnectButton
        , TextView loginConnectQqText
        , RelativeLayout loginConnectLayout
        , VMineLoginedItemBinding loginedItem
        , VMineLogoutItemBinding logoutItem
        , RelativeLayout logoutLayout
        , androidx.constraintlayout.widget.ConstraintLayout loginLayout
        , RelativeLayout questionLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.bindButton = bindButton;
            this.loadingDialog = loadingDialog;
            this.bindText = bindText;
            this.guestText = guestText;
            this.loginConnectIcon = loginConnectIcon;
            this.logoutButton = logoutButton;
            this.logoutIcon = logoutIcon;
            this.questionButton = questionButton;
            this.questionIcon = questionIcon;
            this.mineGuideline = mineGuideline;
            this.loginConnectButton = loginConnectButton;
            this.loginConnectQqText = loginConnectQqText;
            this.loginConnectLayout = loginConnectLayout;
            this.loginedItem = loginedItem;
            // Registering each nested binding ties it to this parent, so a change inside it
            // reaches the parent's onFieldChange. This must run after the field is assigned.
            setContainedBinding(this.loginedItem);
            this.logoutItem = logoutItem;
            setContainedBinding(this.logoutItem);
            this.logoutLayout = logoutLayout;
            this.loginLayout = loginLayout;
            this.questionLayout = questionLayout;
            this.contentLayout = contentLayout;
    }

}
