// Stands in for the maker's TopActivityHolder: the activities the slide-back tracker (a_2) keeps.
package com.bytedance.article.baseapp.app.slideback;

import android.app.Activity;

public class TopActivityHolder {

    public static Activity getTopActivity() {
        return a_2.a();
    }

    /** The tracked activities, oldest first. */
    public static Activity[] getActivities() {
        return a_2.all();
    }
}
