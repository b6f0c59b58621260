/*
 * Gives the launcher-icon page's loading bar to its activity. inflate creates the page layout with
 * no parent and returns it as this type, with the bar passed in through the constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Launcher-icon page: only the loading progress bar is exposed.
 */
public abstract class ActivityLauncherIconBinding extends ViewDataBinding {

    public final ProgressBar pbLoading;

    protected ActivityLauncherIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ProgressBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
    }

    public static ActivityLauncherIconBinding inflate(LayoutInflater inflater) {
        // Supplies the library's default binding component to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLauncherIconBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and a false attach flag leave the root unattached, for the caller to
        // place.
        return (ActivityLauncherIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_launcher_icon, null, false, component);
    }
}
