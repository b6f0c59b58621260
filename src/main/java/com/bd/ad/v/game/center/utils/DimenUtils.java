package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Sizes (dp to px, screen size) and small view helpers: showing and hiding views, widening a
 * view's touch area, guarding views against double clicks.
 */
public class DimenUtils {
    /**
     * A guarded view ignores a press that comes within this many ms of the last accepted one.
     */
    private static final long CLICK_GUARD_INTERVAL = 500;
    private static long lastGuardedPressTime;

    private static final View.OnTouchListener CLICK_GUARD = (v, event) -> {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastGuardedPressTime < CLICK_GUARD_INTERVAL) {
            return true;
        }
        lastGuardedPressTime = now;
        return false;
    };

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Widens the view's touch area by the given pixels on every side, through its parent.
     */
    public static void expandTouchArea(final View view, final int px) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-px, -px);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /**
     * True when the view is shown inside the container's area on screen.
     */
    public static boolean isTouchInView(View container, View view) {
        if (container == null || view == null || !view.isShown()) {
            return false;
        }
        return screenRect(container).intersect(screenRect(view));
    }

    private static Rect screenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * A top-to-bottom gradient through the given colors.
     */
    public static GradientDrawable createGradient(Context context, int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    public static void addClickGuard(View... views) {
        for (View view : views) {
            view.setOnTouchListener(CLICK_GUARD);
        }
    }

    public static void removeClickGuard(View... views) {
        for (View view : views) {
            view.setOnTouchListener(null);
        }
    }
}
