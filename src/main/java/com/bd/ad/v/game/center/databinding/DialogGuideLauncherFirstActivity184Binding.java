/*
 * Holds the seven views of the first-launch guide dialog as final fields for the code that shows
 * it. DialogGuideLauncherFirstActivity184BindingImpl finds them in the inflated tree and passes
 * them to the protected constructor, after which they never change.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * First-launch guide of the 184 launcher: title, count-down and the dismiss button.
 */
public abstract class DialogGuideLauncherFirstActivity184Binding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View backgroundView;
    public final TextView countDownView;
    public final LinearLayout containerView;
    public final TextView titlePrefixView;
    public final TextView titleNameView;
    public final TextView iKnowView;

    /**
     * Parameter order must match the mapped array indices 1 to 7 used by the subclass. Four
     * TextViews sit side by side, so a swap would compile and wire the wrong text.
     */
    protected DialogGuideLauncherFirstActivity184Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View backgroundView, TextView countDownView, LinearLayout containerView, TextView titlePrefixView, TextView titleNameView, TextView iKnowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.countDownView = countDownView;
        this.containerView = containerView;
        this.titlePrefixView = titlePrefixView;
        this.titleNameView = titleNameView;
        this.iKnowView = iKnowView;
    }
}
