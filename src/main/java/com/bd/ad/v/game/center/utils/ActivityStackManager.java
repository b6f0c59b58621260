/*
 * Tracks the app's live activities and whether any of them is started, through one set of
 * lifecycle callbacks registered on the Application. Created activities are pushed on a shared
 * stack and removed when destroyed, and the queries below read that stack. Start and stop events
 * move a counter. When that counter rises from zero the app is back in the foreground, and a
 * pending launcher value in preferences may send the user to the home screen before it is cleared.
 * registerCallbacks has to run before any activity is created, or the stack misses that activity
 * and the counter can drop below zero when it stops.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.dialog.remind.RemindDialogManager;
import com.bd.ad.v.game.center.home.ActivityTaskRecord;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.router.SmartRouter;

import java.util.Stack;

public class ActivityStackManager {
    /**
     * Ordered by creation, not by focus: an activity that comes back to the front is not moved, so
     * peek() returns the newest activity that is still alive.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Set on every start, and true only for a start made while no activity was started, so
            // it keeps meaning back-from-background until the next start overwrites it.
            ActivityTaskRecord.backFromGame = startedCount == 0;
            // 应用回到前台时，按需跳转到首页并高亮
            if (startedCount == 0) {
                // Routing happens only when a launcher game value is pending and the highlight
                // flag is on; the index=0 route and its two extras are opened from the activity
                // that is starting now.
                if (!AppPreferences.getInstanceOrNull().getLauncherOpenGame().equals("")) {
                    if (AppPreferences.getInstanceOrNull().isLauncherLight()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("heightLight", "heightLight");
                        bundle.putBoolean("EXTRA_SHOW_DIALOG", false);
                        SmartRouter.open(activity, "//main/main?index=0", bundle);
                        HomeLauncherManager.getInstance().setSource(AppPreferences.getInstanceOrNull().getLauncherOpenGame());
                    }
                }
                // Cleared on every return to the foreground, whether routed or not, so a pending
                // value can act at most once.
                AppPreferences.getInstanceOrNull().setLauncherOpenGame("");
            }
            // Incremented after the zero check so the check sees the count from before this start;
            // when A opens B, B starts (1 to 2) before A stops, so the count does not reach zero
            // during in-app navigation.
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Runs on every resume of any activity, not only on returns to the foreground.
            RemindDialogManager.getInstance().scheduleShow();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }
    };


    /**
     * Number of activities between onStart and onStop; 0 means no activity is visible.
     */
    private static int startedCount;

    public static void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static boolean isPreviousActivity(Class<? extends Activity> clazz) {
        // Needs at least two entries, because the entry just below the top is the activity created
        // before it.
        if (activityStack.size() <= 1) return false;
        Activity previearyActivity = activityStack.get(activityStack.size() - 2);
        // Exact class match, so a subclass of clazz does not count.
        return previearyActivity.getClass() == clazz;
    }

    @SafeVarargs
    public static boolean isTopActivity(Class<? extends Activity>... clazz) {
        for (Class<? extends Activity> activityClazz : clazz) {
            // True if the top activity's class is any one of the given classes; an empty argument
            // list returns false.
            if (activityStack != null && !activityStack.isEmpty() && activityStack.peek().getClass() == activityClazz) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInForeground() {
        return startedCount > 0;
    }

    /**
     * True when an activity of exactly this class is alive, visible or not.
     */
    public static boolean isActivityRunning(Class<? extends Activity> clazz) {
        for (Activity activity : activityStack) {
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    /**
     * A fresh process starts cold; the screen that reports the launch type clears it once reported.
     */
    private static boolean coldStart = true;

    public static boolean isColdStart() {
        return coldStart;
    }

    public static void setColdStart(boolean coldStart) {
        ActivityStackManager.coldStart = coldStart;
    }
}
