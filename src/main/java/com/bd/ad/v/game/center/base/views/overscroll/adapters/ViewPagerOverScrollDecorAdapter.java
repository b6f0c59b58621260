/*
 * Tracks a ViewPager's scroll position through its page-change listener, so over-scroll logic can
 * tell when the first or last page is settled. The constructor registers this object on the pager,
 * and each onPageScrolled call updates the position and offset that both edge checks read.
 */
package com.bd.ad.v.game.center.base.views.overscroll.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * {@link OverScrollDecorAdapter} for a {@link ViewPager}.
 */
public class ViewPagerOverScrollDecorAdapter
        implements ViewPager.OnPageChangeListener, OverScrollDecorAdapter {
    protected ViewPager viewPager;
    protected int currentPosition;
    protected float positionOffset;

    public ViewPagerOverScrollDecorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public View getView() {
        return viewPager;
    }

    @Override
    public boolean isAtStart() {
        // An offset of 0 means no page is partly scrolled in; for example, position 0 with offset
        // 0.4 is not at the start.
        return currentPosition == 0 && positionOffset == 0.0f;
    }

    @Override
    public boolean isAtEnd() {
        // For example, with 3 pages this is true only when currentPosition is 2 and the offset is
        // 0.
        final int count = viewPager.getAdapter().getCount();
        return currentPosition == count - 1 && positionOffset == 0.0f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPosition = position;
        this.positionOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
