/*
 * Answers barrage requests for a game from one shared instance: each request with a non-null
 * listener ends in onError on the main thread, and onLoaded is never called.
 */
package com.bd.ad.v.game.center.ui.barrage;

import android.os.Handler;
import android.os.Looper;

/**
 * 弹幕加载：按游戏（groupId）取弹幕，结果在主线程回调。后端没有弹幕接口，取不到时回调 onError
 */
public class ActivityTaskRecord {
    private static final ActivityTaskRecord INSTANCE = new ActivityTaskRecord();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ActivityTaskRecord getInstance() {
        return INSTANCE;
    }

    public void addListener(long groupId, BarrageItemListener listener) {
        if (listener == null) {
            return;
        }
        // Posted, not called directly, so the listener always runs later on the main thread, even
        // when addListener is itself called there.
        mainHandler.post(() -> listener.onError("no barrage for " + groupId));
    }
}
