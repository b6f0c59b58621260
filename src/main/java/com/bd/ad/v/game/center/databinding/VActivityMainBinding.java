/*
 * Declares the main screen binding. It holds typed references to a FrameLayout, a LinearLayout of
 * tabs and four HomeTabView tabs, and it has no bindable variables. The constructor passes the
 * shared arguments to ViewDataBinding and stores each view as given.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.widget.HomeTabView;

/**
 * Main page: the fragment container and the bottom bar of four tabs.
 */
public abstract class VActivityMainBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainerLayout;
    public final HomeTabView mainTab;
    public final HomeTabView mineTab;
    public final HomeTabView rankingTab;
    public final LinearLayout tabLayout;
    public final HomeTabView videoTab;

    /**
     * The argument order must match the order in which a subclass passes the found views, because
     * each view is stored by position.
     */
    protected VActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout fragmentContainerLayout, HomeTabView mainTab, HomeTabView mineTab,
                                   HomeTabView rankingTab, LinearLayout tabLayout, HomeTabView videoTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerLayout = fragmentContainerLayout;
        this.mainTab = mainTab;
        this.mineTab = mineTab;
        this.rankingTab = rankingTab;
        this.tabLayout = tabLayout;
        this.videoTab = videoTab;
    }
}
