/*
 * Declares the views of a logged-in user row, a name, a subtitle, an avatar and a container, plus
 * a bindable User that a subclass stores and pushes into them through setUser. The constructor
 * only saves the view references given by the subclass.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VMineLoginedItemBinding extends ViewDataBinding {

    public final TextView nameText;
    public final ConstraintLayout container;
    public final NiceImageView avatarView;
    public final TextView subtitleText;
    @Bindable
    protected User mUser;

    protected VMineLoginedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , ConstraintLayout container
        , NiceImageView avatarView
        , TextView subtitleText
    ) {
        // _localFieldCount is passed up unchanged, so the subclass decides how many observable
        // slots it uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.container = container;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations must store the user and schedule a rebind of the row's views.
     */
    public abstract void setUser(@Nullable User user);
}
