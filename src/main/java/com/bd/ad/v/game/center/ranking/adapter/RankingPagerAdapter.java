/*
 * Hands a fixed list of fragments to a pager by index, with one page for each list entry.
 */
package com.bd.ad.v.game.center.ranking.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public RankingPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Only the selected page is moved to RESUMED; the other pages stop at STARTED, so their
        // onResume runs when they are selected.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
