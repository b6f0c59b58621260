/*
 * Carries the settings page's rows, its title bar and a bindable version string. setVersion is
 * abstract, so a subclass decides how the string reaches the views. The title bar is itself a
 * binding nested in this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Setting page: the title bar, the debug and question rows, the version and the log-out row.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout debugLayout;
    public final ConstraintLayout questionLayout;
    public final VTitleBarLayoutBinding titleBar;
    public final View firstSpace;
    public final View secondSpace;
    public final TextView logoutText;
    public final TextView versionText;

    @Bindable
    protected String mVersion;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout rootLayout, ConstraintLayout debugLayout, ConstraintLayout questionLayout,
                                     VTitleBarLayoutBinding titleBar, View firstSpace, View secondSpace,
                                     TextView logoutText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.debugLayout = debugLayout;
        this.questionLayout = questionLayout;
        this.titleBar = titleBar;
        // Registers the title bar's binding as contained in this one, so its rebinds are driven
        // through this binding. It runs right after the field is set because it needs the nested
        // binding.
        setContainedBinding(this.titleBar);
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.logoutText = logoutText;
        this.versionText = versionText;
    }

    public abstract void setVersion(@Nullable String version);
}
