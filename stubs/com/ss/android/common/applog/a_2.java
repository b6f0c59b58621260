// Stands in for the maker's AppLog (applog.a_2): device ids come from the deviceregister stand-in,
// the rest (header, user id, config listeners) is kept in memory. Nothing is sent anywhere.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.deviceregister.d_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    /** Told when AppLog's config (ids, remote settings) is updated. */
    public interface e {
        void a();

        void a(boolean isGet);
    }

    /** Switches for the sensitive values AppLog may collect. */
    public interface i {
        boolean a();

        boolean b();

        boolean c();
    }

    private static final List<e> configListeners = new CopyOnWriteArrayList<>();
    private static volatile w config;
    private static volatile Bundle customHeader = new Bundle();
    private static volatile long userId;

    /** Drops the kept device ids once for each distinct key; the next start registers anew. */
    public static void a(Context context, String clearKey) {
        d_2.clear(context, clearKey);
    }

    public static void a(e listener) {
        if (listener != null) {
            configListeners.add(listener);
        }
    }

    /** Install id. */
    public static String f() {
        return d_2.installId();
    }

    /** Device id. */
    public static String k() {
        return d_2.deviceId();
    }

    /** User id, "" before one is set. */
    public static String i() {
        return userId == 0 ? "" : String.valueOf(userId);
    }

    /** App id (aid) from the app's AppContext, 0 before start. */
    public static int h() {
        w current = config;
        return current != null && current.appContext != null ? current.appContext.l() : 0;
    }

    /** Puts the header values (ids, aid, channel) into the given map. */
    public static void a(Map<String, String> header) {
        if (header == null) {
            return;
        }
        header.put("device_id", d_2.deviceId());
        header.put("install_id", d_2.installId());
        header.put("openudid", d_2.openUdid());
        header.put("aid", String.valueOf(h()));
        header.put("channel", channel());
    }

    /** Replaces the custom header. */
    public static void a(Bundle header) {
        customHeader = header != null ? new Bundle(header) : new Bundle();
    }

    /** Sets the signed-in user id. */
    public static void a(long id) {
        userId = id;
    }

    static void start(w appLogConfig) {
        config = appLogConfig;
        if (appLogConfig.customHeader != null) {
            customHeader = new Bundle(appLogConfig.customHeader);
        }
        d_2.start(appLogConfig.context);
        // Ids exist from here on; the config listeners hear it after the current start-up work.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (e listener : configListeners) {
                listener.a();
            }
        });
    }

    static String channel() {
        w current = config;
        return current != null && current.appContext != null ? current.appContext.d() : "";
    }

    static Bundle header() {
        return customHeader;
    }
}
