/*
 * Builds toasts from the app's own layout, centered on screen, and shows them either
 * unconditionally or throttled. Each makeText call inflates a new view and creates a new Toast.
 * The static helpers show a short toast through the application instance. The last show time is
 * static, so all instances share one throttle, and unthrottled shows reset it too.
 */
package com.bd.ad.v.game.center.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;

/**
 * @描述 规范化 toast 显示
 */
public class ToastHelper {
    private Toast toast;
    private TextView messageView;
    /**
     * elapsedRealtime of the latest show from any instance; starts at 0.
     */
    private static long lastShowTime;

    @SuppressLint("InflateParams")
    private ToastHelper(Context context, int duration) {
        // Inflated without a parent, hence the lint suppression; setText later needs the msg_tv
        // view to exist in this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_toast, null);
        messageView = view.findViewById(R.id.msg_tv);
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private void setMessageRes(int resId) {
        messageView.setText(resId);
    }

    private void setMessageText(String text) {
        messageView.setText(text);
    }

    public static ToastHelper makeText(Context context, int resId, int duration) {
        ToastHelper helper = new ToastHelper(context, duration);
        helper.setMessageRes(resId);
        return helper;
    }

    public static ToastHelper makeText(Context context, String text, int duration) {
        ToastHelper helper = new ToastHelper(context, duration);
        helper.setMessageText(text);
        return helper;
    }

    public void show() {
        // Skips the throttle but still updates the shared time, so a throttled call made soon
        // after is dropped.
        showThrottled(true);
    }

    /**
     * ignoreLimit 为 false 时，距上次显示不足 3 秒则不显示
     */
    public void showThrottled(boolean ignoreLimit) {
        if (toast == null) {
            return;
        }
        // E.g. after a show at 10000 ms, a throttled call at 12500 is dropped and one at 13001
        // shows; a call exactly 3000 ms later is still dropped.
        if (ignoreLimit || SystemClock.elapsedRealtime() - lastShowTime > 3000L) {
            toast.show();
            lastShowTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Gives a toast built elsewhere the placement of the app's own toasts.
     */
    public static void hook(Toast toast) {
        // Same centered placement the constructor gives the app's own toasts.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showText(String text) {
        showText(VApplication.getInstance(), text);
    }

    public static void showRes(int res) {
        // Resolves the string through the application, so res must be a string resource.
        showText(VApplication.getInstance(), VApplication.getInstance().getString(res));
    }

    public static void showText(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text at the given gravity and offsets (e.g. Gravity.TOP, 24dp down).
     */
    public static void showText(String text, int gravity, int xOffset, int yOffset) {
        ToastHelper helper = makeText(VApplication.getInstance(), text, Toast.LENGTH_SHORT);
        if (helper.toast != null) {
            // Replaces the centered gravity set in the constructor.
            helper.toast.setGravity(gravity, xOffset, yOffset);
        }
        helper.show();
    }
}
