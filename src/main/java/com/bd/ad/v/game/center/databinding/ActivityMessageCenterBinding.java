/*
 * Holds the views of a message center screen: a ViewPager, a MagicIndicator, a placeholder view
 * and an included title bar. No bindable variables are declared; a subclass passes the views in
 * through the constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    public final View placeholderView;
    public final MagicIndicator magicIndicator;
    public final VTitleBarLayoutBinding titleBar;
    public final ViewPager viewPager;

    protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View placeholderView, MagicIndicator magicIndicator, VTitleBarLayoutBinding titleBar,
                                           ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderView = placeholderView;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        // Registers the title bar as a contained binding, so it is rebound along with this one.
        setContainedBinding(this.titleBar);
        this.viewPager = viewPager;
    }

}
