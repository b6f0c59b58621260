/*
 * setPager has to be called before the fragment's view is created. Otherwise onViewCreated skips
 * registration and the view is never added to the pager.
 */
package com.bd.ad.v.game.center.base;

import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.view.WrapContentViewPager;

/**
 * 需要被ViewPager使用的Fragment，自动设置PageView，并在子类中声明页面个数
 */
public abstract class ViewPagerFragment extends BaseFragment {
    private WrapContentViewPager pager;

    public void setPager(WrapContentViewPager pager) {
        this.pager = pager;
    }

    /**
     * Passed to addPageView along with the view each time the view is created.
     */
    protected abstract int getPageCount();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pager != null) {
            pager.addPageView(view, getPageCount());
        }
    }
}
