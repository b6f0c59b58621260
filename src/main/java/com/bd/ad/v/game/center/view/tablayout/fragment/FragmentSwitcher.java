/*
 * Switches which fragment of a fixed list is visible by showing the one at the chosen index and
 * hiding all the others.
 */
package com.bd.ad.v.game.center.view.tablayout.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 维护Fragment做到只执行一次show/hide
 */
public class FragmentSwitcher {

    /**
     * Held by reference, so changes the caller makes to this list change what selectTab toggles.
     */
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * Commits one transaction per fragment. An index outside the list hides every fragment and is
     * still stored in currentIndex.
     */
    public void selectTab(int index) {
        // 控制显示和隐藏
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment ff = fragments.get(i);
            if (i == index) {
                ft.show(ff);
            } else {
                ft.hide(ff);
            }
            // 事务提交
            ft.commit();
        }

        currentIndex = index;
    }
}
