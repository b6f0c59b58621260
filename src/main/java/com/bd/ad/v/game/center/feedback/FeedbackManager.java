/*
 * Holds one process-wide instance, made on the first getInstance call, with an in-memory dialog
 * flag. Postpone deadlines are stored in the game_feedback preferences under feedback_ or comment_
 * plus the package name.
 */
package com.bd.ad.v.game.center.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;

/**
 * Keeps whether a feedback or comment dialog is showing, and how long the user put either dialog
 * off for a game ("close" = 1 day, "不再提醒" = 99999 days).
 */
public class FeedbackManager {
    private static final String PREFS = "game_feedback";
    /**
     * The int day count is multiplied by this long, so the product is a long: 99999 days give
     * 8,639,913,600,000 ms, with no int overflow.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static volatile FeedbackManager instance;
    private boolean dialogShowing;

    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }

    public void postponeFeedback(String packageName, int days) {
        postpone("feedback_" + packageName, days);
    }

    public void postponeComment(String packageName, int days) {
        postpone("comment_" + packageName, days);
    }

    private void postpone(String key, int days) {
        // The stored value is an absolute time, the current time plus the days, for example one
        // day from now for close.
        prefs().edit().putLong(key, System.currentTimeMillis() + days * DAY_MILLIS).apply();
    }

    private SharedPreferences prefs() {
        return VApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
