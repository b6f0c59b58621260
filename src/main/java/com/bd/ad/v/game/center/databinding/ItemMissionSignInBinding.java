/*
 * Abstract binding for the sign-in item. It carries only the CustomMissionSignInView reference,
 * assigned once in the constructor, and declares no bindable variable.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mission.view.CustomMissionSignInView;

public abstract class ItemMissionSignInBinding extends ViewDataBinding {

    @NonNull
    public final CustomMissionSignInView signInView;

    protected ItemMissionSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomMissionSignInView signInView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInView = signInView;
    }

}
