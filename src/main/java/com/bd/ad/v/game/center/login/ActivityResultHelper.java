/*
 * Routes an activity launch through a fragment that is attached to the given activity by tag only,
 * without a view. The constructor finds that fragment or adds it. startForResult hands each intent
 * and its ResultCallback to that fragment's launchForResult.
 */
package com.bd.ad.v.game.center.login;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * 用于以Activity启动的方式请求Activity-onActivityResult分发给调用者
 * <pre>
 *     new ActivityResultHelper(activity).startForResult(intent, new ResultCallback() {
 *         &#064;Override
 *         public void onResult(int resultCode, Intent data) {
 *             // response result
 *         }
 *     });
 * </pre>
 */
public class ActivityResultHelper {

    /**
     * With one fixed tag, every helper created for the same activity shares a single dispatcher
     * fragment instead of adding duplicates.
     */
    private static final String NAME_RESULT_FRAGMENT = "on_act_result_event_dispatcher";

    private LGOAResultDispatcherFragment resultFragment;

    public ActivityResultHelper(Activity activity) {
        resultFragment = getOrCreateFragment(activity);
    }

    private LGOAResultDispatcherFragment getOrCreateFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        LGOAResultDispatcherFragment fragment = findFragment(fragmentManager);
        if (fragment == null) {
            fragment = new LGOAResultDispatcherFragment();
            // commitAllowingStateLoss lets the add go through even after the activity's state is
            // saved. executePendingTransactions then runs it at once, so a helper created right
            // afterwards finds this fragment by its tag.
            fragmentManager.beginTransaction()
                    .add(fragment, NAME_RESULT_FRAGMENT)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private LGOAResultDispatcherFragment findFragment(FragmentManager fragmentManager) {
        return (LGOAResultDispatcherFragment) fragmentManager.findFragmentByTag(NAME_RESULT_FRAGMENT);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        resultFragment.launchForResult(intent, callback);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
