/*
 * Declares the title bar binding. It holds final public references to the back, more and status
 * bar icons, the bar container, the title and right-hand texts and the root, plus a bindable title
 * string that subclasses accept through setTitle.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VTitleBarLayoutBinding extends ViewDataBinding {


    @Bindable
    protected String mTitle;

    public abstract void setTitle(String title);

    /**
     * The views are stored in parameter order, and a subclass's super call must follow that order
     * exactly.
     */
    protected  VTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.ImageView moreIcon
        , android.widget.ImageView statusBarIcon
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView titleText
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView tvRight
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.statusBarIcon = statusBarIcon;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.tvRight = tvRight;
    }
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView moreIcon;
    public final android.widget.ImageView statusBarIcon;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvRight;
}
