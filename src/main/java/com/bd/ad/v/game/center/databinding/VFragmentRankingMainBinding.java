/*
 * Declares the ranking page binding. It holds typed references to a tab LinearLayout, two TabView
 * tabs and a ViewPager, and it has no bindable variables. The constructor stores each view in the
 * order given.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.view.TabView;

/**
 * Ranking page: the hot/new tab bar over the pager of the two ranking tabs.
 */
public abstract class VFragmentRankingMainBinding extends ViewDataBinding {

    public final LinearLayout tabLayout;
    public final TabView hotTab;
    public final TabView newTab;
    public final ViewPager rankingPager;

    protected VFragmentRankingMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tabLayout, TabView hotTab, TabView newTab, ViewPager rankingPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.hotTab = hotTab;
        this.newTab = newTab;
        this.rankingPager = rankingPager;
    }
}
