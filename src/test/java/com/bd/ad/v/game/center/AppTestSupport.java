package com.bd.ad.v.game.center;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;

import com.bd.ad.v.game.center.utils.ClickThrottle;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the Mine/mission/message tests share: the backend stand-in, a guest signed in through the
 * app's own login, and waiting on the main looper.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in once and points every request of the app at it. The app's click throttle
     * keeps the last tap's uptime in a static, but each test starts the clock over: a tap of an
     * earlier test must not count as a moment ago.
     */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        System.setProperty("vapp.host", backend.getBaseUrl());
        return backend;
    }

    /** Sends one request straight to the stand-in (test set-up, e.g. a reservation made earlier). */
    public static int request(String method, String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend().getBaseUrl() + pathAndQuery).openConnection();
        connection.setRequestMethod(method);
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** Runs the main looper (and the requests on other threads) until the condition holds or twenty seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // Advances the main looper's clock too, so delayed posts and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** A guest login through UserLoginManager (the stand-in hands out a token). */
    public static User signIn() throws InterruptedException {
        UserLoginManager.getInstance().whenLoggedIn(null);
        waitFor(() -> AppPreferences.getInstanceOrNull().getCurrentUser() != null);
        return AppPreferences.getInstanceOrNull().getCurrentUser();
    }

    public static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || !view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first shown view whose text is exactly the given one, or null. */
    public static View findText(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's toasts carry their own view; its message is in msg_tv. */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(R.id.msg_tv);
        return message == null ? null : message.getText().toString();
    }
}
