/*
 * Holds the three views of a tag detail screen, a container, a back button and a title. Its static
 * inflate methods build the binding from its layout. It declares no bindable variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public abstract class ActivityGameTagDetailBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final TextView tvTitle;

    protected ActivityGameTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FrameLayout flContainer, ImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    public static ActivityGameTagDetailBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default binding component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameTagDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<ActivityGameTagDetailBinding>inflateInternal(inflater, R.layout.activity_game_tag_detail, null
                , false, component);
    }
}
