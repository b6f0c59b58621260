// Stands in for the maker's device-register engine (deviceregister.d_2). Instead of registering with a
// server, it makes a device id, an install id and an openudid once, keeps them in preferences, and
// tells its listeners (and DeviceRegisterManager's) on the main thread once they exist.
package com.ss.android.deviceregister;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {

    /** Device registration callbacks. */
    public interface a_2 {
        /** New ids were registered. */
        void b(String deviceId, String installId);

        /** The registration round finished: success, and whether there was no id before. */
        void a(boolean success, boolean noPreviousDid);

        /** Ids kept from an earlier run were loaded. */
        void a(boolean success);
    }

    private static final String PREFS = "device_register";
    private static final String KEY_DID = "device_id";
    private static final String KEY_IID = "install_id";
    private static final String KEY_OPENUDID = "openudid";
    private static final String KEY_CLEAR = "clear_key";

    private static final List<a_2> listeners = new CopyOnWriteArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    private static volatile Context context;
    private static volatile String deviceId = "";
    private static volatile String installId = "";
    private static volatile String openUdid = "";
    private static volatile boolean started;

    public static void a(a_2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Asked by the network layer before a request: makes sure registration has run. */
    public static void j() {
        if (!started && context != null) {
            start(context);
        }
    }

    /**
     * Used by the AppLog stand-in when it starts: loads the kept ids or makes new ones, then posts
     * the callbacks.
     */
    public static synchronized void start(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        if (started) {
            return;
        }
        started = true;
        SharedPreferences prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        String did = prefs != null ? prefs.getString(KEY_DID, "") : "";
        String iid = prefs != null ? prefs.getString(KEY_IID, "") : "";
        String udid = prefs != null ? prefs.getString(KEY_OPENUDID, "") : "";
        final boolean loaded = !TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid);
        if (!loaded) {
            did = newNumericId();
            iid = newNumericId();
        }
        if (TextUtils.isEmpty(udid)) {
            udid = String.format(Locale.US, "%016x", random.nextLong());
        }
        if (prefs != null) {
            prefs.edit().putString(KEY_DID, did).putString(KEY_IID, iid).putString(KEY_OPENUDID, udid).apply();
        }
        deviceId = did;
        installId = iid;
        openUdid = udid;
        final String finalDid = did;
        final String finalIid = iid;
        new Handler(Looper.getMainLooper()).post(() -> notifyListeners(loaded, finalDid, finalIid));
    }

    /**
     * Used by the AppLog stand-in: drops the kept ids once per distinct key, so the next start
     * registers as a new device. The running process keeps its ids.
     */
    public static void clear(Context ctx, String clearKey) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (TextUtils.equals(prefs.getString(KEY_CLEAR, null), clearKey)) {
            return;
        }
        prefs.edit().remove(KEY_DID).remove(KEY_IID).remove(KEY_OPENUDID).putString(KEY_CLEAR, clearKey).apply();
    }

    public static String deviceId() {
        return deviceId;
    }

    public static String installId() {
        return installId;
    }

    public static String openUdid() {
        return openUdid;
    }

    private static void notifyListeners(boolean loaded, String did, String iid) {
        for (a_2 listener : listeners) {
            if (loaded) {
                listener.a(true);
            } else {
                listener.b(did, iid);
            }
            listener.a(true, !loaded);
        }
        DeviceRegisterManager.dispatch(loaded, did, iid);
    }

    private static String newNumericId() {
        // 19 digits, never starting with 0.
        long value = 1_000_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000_000L;
        return Long.toString(value);
    }
}
