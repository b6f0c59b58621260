// Stands in for the maker's slide-back activity tracker (baseapp.app.slideback.a_2): after a(app) it
// keeps the created activities in order, so a() gives the top one.
package com.bytedance.article.baseapp.app.slideback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static final List<Activity> activities = new ArrayList<>();
    private static boolean registered;

    public static synchronized void a(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (a_2.class) {
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (a_2.class) {
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (a_2.class) {
                    activities.remove(activity);
                }
            }
        });
    }

    /** The top activity, or null. */
    public static synchronized Activity a() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    static synchronized Activity[] all() {
        return activities.toArray(new Activity[0]);
    }
}
