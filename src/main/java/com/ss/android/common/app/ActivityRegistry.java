/*
 * Keeps static sets of live key holders and their keys, filled by AbsActivity's register call in
 * onCreate and emptied by unregister in onDestroy. It also hands out keys that differ by a running
 * counter.
 */
package com.ss.android.common.app;

import android.app.Activity;

import com.bytedance.common.utility.collection.ObserverContainer;

import java.util.HashSet;
import java.util.Set;

public class ActivityRegistry {
    private static ObserverContainer<KeyHolder> listeners =new ObserverContainer<>();
    private static Set<String> activityKeys =new HashSet<>();
    private static volatile int activityCounter;

    public interface KeyHolder {
        String getActivityKey();
    }

    public static String generateKey(Activity activity){
        // Canonical class name, '@', then the counter before it is incremented, for example
        // com.example.MainActivity@0 and then @1.
        return activity.getClass().getCanonicalName()+'@'+(activityCounter++);
    }
    public static void register(KeyHolder listener){
        if (listener!=null){
            try {
                listeners.add(listener);
                // The HashSet keeps a single copy of a duplicate key; exceptions from either step
                // are swallowed.
                activityKeys.add(listener.getActivityKey());

            }catch (Throwable t){

            }
        }
    }

    public static void unregister(KeyHolder listener){
        if (listener!=null){
            try {
                listeners.remove(listener);
                activityKeys.remove(listener.getActivityKey());

            }catch (Throwable t){

            }
        }
    }

}
