/*
 * Gives visible fragments a chance to claim a back press before the fragment back stack is popped.
 * Fragments are asked from the last one added to the first. The first fragment that implements
 * BackPressable and returns true from consumeBackPress ends the search.
 */
package com.bd.ad.v.game.center.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class BackPressHelper {

    public interface BackPressable {
        boolean consumeBackPress();
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();

        if (fragments == null) {
            return false;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (tryHandleBack(fragment)) {
                return true;
            }
        }

        // If no fragment consumed the press, one back-stack entry is popped synchronously;
        // returning false leaves the press unhandled.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            return true;
        }

        return false;
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean tryHandleBack(Fragment fragment) {
        // Fragments that are not visible are skipped, so an off-screen fragment cannot swallow the
        // press.
        return fragment != null && fragment.isVisible() &&
                fragment instanceof BackPressable &&
                ((BackPressable) fragment).consumeBackPress();
    }
}
