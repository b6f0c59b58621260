/*
 * Hosts the hot and new ranking pages in a ViewPager with two custom tab views. Tab clicks and
 * page swipes both route through selectHotTab or selectNewTab, which keep the tab highlight and
 * currentPage in step. Visibility changes of this fragment are passed on only to the page
 * currently shown. The tab row is pushed below the status bar once the view exists.
 */
package com.bd.ad.v.game.center.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.databinding.VFragmentRankingMainBinding;
import com.bd.ad.v.game.center.ranking.adapter.RankingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingMainFragment extends BaseFragment {
    /**
     * Bound in onCreateView; initPages reads the pager id from it, so binding must be set first.
     */
    VFragmentRankingMainBinding binding;
    private RankingHotFragment hotFragment;
    private RankingNewFragment newFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 0 for the hot page and 1 for the new page, matching both the pager positions and the order
     * of the fragments list.
     */
    private int currentPage = 0;

    public static RankingMainFragment newInstance() {
        return new RankingMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        binding = (VFragmentRankingMainBinding) DataBindingUtil.bind(view);
        initPages();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        // The top margin equals the status bar height so the tabs are not drawn under it; the cast
        // requires the tab row's parent to be a LinearLayout.
        params.topMargin = getStatusBarHeight();
        binding.tabLayout.setLayoutParams(params);
    }

    private void initPages() {
        // When the view is made again, the pager adapter brings back the pages it kept, so those
        // are used; new pages are made only the first time.
        Fragment keptHot = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.rankingPager.getId() + ":0");
        Fragment keptNew = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.rankingPager.getId() + ":1");
        hotFragment = keptHot instanceof RankingHotFragment ? (RankingHotFragment) keptHot : RankingHotFragment.newInstance();
        newFragment = keptNew instanceof RankingNewFragment ? (RankingNewFragment) keptNew : RankingNewFragment.newInstance();

        // Cleared first because initPages runs on each view creation while the list is a field;
        // afterwards index 0 is hot and index 1 is new.
        fragments.clear();
        fragments.add(hotFragment);
        fragments.add(newFragment);

        binding.rankingPager.setAdapter(new RankingPagerAdapter(getChildFragmentManager(), fragments));
        //默认选中热门榜
        selectHotTab();
        binding.hotTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rankingPager.setCurrentItem(0);
                // The page's checkDoubleClick runs on every tab click, including a click on the
                // tab already shown.
                hotFragment.checkDoubleClick();
                selectHotTab();
            }
        });
        binding.newTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rankingPager.setCurrentItem(1);
                newFragment.checkDoubleClick();
                selectNewTab();
            }
        });
        binding.rankingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The tabs cross-fade only while the pager sits between page 0 and page 1: an
                // offset of 0.25 gives the hot tab alpha 0.75 and the new tab alpha 0.25.
                if (position == 0) {
                    binding.hotTab.setAlpha(1 - positionOffset);
                    binding.newTab.setAlpha(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    selectHotTab();
                } else {
                    selectNewTab();
                }
                // Already set by the select methods; this assignment repeats it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void selectHotTab() {
        binding.newTab.unselect();
        binding.hotTab.select();
        currentPage = 0;
    }

    private void selectNewTab() {
        binding.newTab.select();
        binding.hotTab.unselect();
        currentPage = 1;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Before any page change currentPage is 0, so the hot page gets the event.
        switch (currentPage) {
            case 0:
                hotFragment.onVisibilityChanged(visible);
                break;
            case 1:
                newFragment.onVisibilityChanged(visible);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_ranking_main;
    }
}
