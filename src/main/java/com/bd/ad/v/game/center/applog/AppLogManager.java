/*
 * Sets up the applog package's logging once for the whole app and relays its device callbacks. The
 * lazily created singleton passes itself to d_2.a. It then feeds a server config, a parameter
 * Bundle and an always-true a_2.i into the call chain started by x.a, keeps the result in appLog
 * and hands it to u.a. Its getter methods answer the library with fixed values or values from
 * AppUtils. Its registration callbacks forward deviceId and iid to the registered
 * DeviceConfigListener objects.
 */
package com.bd.ad.v.game.center.applog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.ss.android.common.applog.a_2;
import com.ss.android.common.applog.ab;
import com.ss.android.common.applog.u;
import com.ss.android.common.applog.w;
import com.ss.android.common.applog.x;
import com.ss.android.deviceregister.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppLogManager implements com.ss.android.common.a_2, d_2.a_2 {

    /**
     * Volatile, so the double-checked locking in getInstance sees a fully built instance when
     * another thread created it.
     */
    private static volatile AppLogManager instance;
    private Context context;
    private w appLog;
    private MessageConfigCallback messageConfig;

    /**
     * Copy-on-write, so notifyDeviceUpdate iterates a snapshot, and listeners may add or remove
     * themselves during a callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<DeviceConfigListener> listeners = new CopyOnWriteArrayList<>();

    private AppLogManager(Context context) {
        this.context = context;
        // Must be set before init, because initAppLog passes this field to a_2.a; swapping the two
        // lines would pass null.
        this.messageConfig = new MessageConfigCallback(context);

        init(context);
    }

    public static AppLogManager getInstance() {
        if (instance == null) {
            synchronized (AppLogManager.class) {
                if (instance == null) {
                    // Built on the first call only; later calls return the same object without
                    // taking the lock.
                    instance = new AppLogManager(VApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public void addListener(DeviceConfigListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DeviceConfigListener listener) {
        listeners.remove(listener);
    }

    private void init(Context context) {
        d_2.a(this);
        initAppLog(context);
    }

    private void initAppLog(Context context) {
        // Starts from the default config ab.a; only a debug host swaps in the staging and
        // analytics endpoints below.
        ab config = ab.a;

        if (ApiProvider.isDebugHost()) {
            a_2.a(context, "abc");
            config = new ab(new String[]{"https://log.analytics.example/service/2/app_log/", "https://applog.analytics.example/service/2/app_log/"},
                    new String[]{"https://rtlog.analytics.example/service/2/app_log/", "https://rtapplog.analytics.example/service/2/app_log/"},
                    new String[]{"http://ib.staging.example/service/2/device_register/"},
                    "http://ib.staging.example/service/2/app_alert_check/",
                    "https://log.analytics.example/service/2/log_settings/",
                    new String[]{"https://log.analytics.example/service/2/app_log/", "https://applog.analytics.example/service/2/app_log/"},
                    "https://log.analytics.example/service/2/log_settings/", "https://dpprofile.analytics.example"
                    );
        }

        a_2.a(messageConfig);
        Bundle bundle = new Bundle();
        String gameId = AppUtils.getAdGame();
        // A null or empty game id is reported as "normal".
        bundle.putString("adgame", TextUtils.isEmpty(gameId) ? "normal" : gameId);
        // is_login is "yes" only when a current user exists and isAccountLogin() is true; a
        // missing user gives "no".
        if(AppPreferences.getInstanceOrNull().getCurrentUser() != null && AppPreferences.getInstanceOrNull().getCurrentUser().isAccountLogin()){
            bundle.putString("is_login", "yes");
        }else{
            bundle.putString("is_login", "no");
        }

        appLog = x.a(context, true, config, this)
                .a(bundle)
                .a(new a_2.i() {
                    @Override
                    public boolean a() {
                        return true;
                    }

                    @Override
                    public boolean b() {
                        return true;
                    }

                    @Override
                    public boolean c() {
                        return true;
                    }
                })
                .a();

        u.a(appLog);
    }

    public void setCustomParam(String key, String value) {
        // Does nothing while appLog is null; otherwise writes the pair into the object returned by
        // appLog.e() and passes that same object to a_2.a.
        if (appLog != null) {
            appLog.e().putString(key, value);
            a_2.a(appLog.e());
        }
    }

    public void trackEvent(String event, Bundle params) {
        // Logs locally, then hands the event and its Bundle unchanged to
        // com.ss.android.common.b.a_2.a rather than to the appLog field.
        AppLogger.logVerbose("onEvent", event);
        com.ss.android.common.b.a_2.a(event, params);
    }

    private void notifyDeviceUpdate(String deviceId, String iid) {
        AppLogger.logVerbose("AppLogWrap", "设备数据更新：" + "did=" + deviceId + ",iid=" + iid);
        // Both ids are required: if either is null or empty, no listener is called, although the
        // update is still logged above.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(iid)) {
            return;
        }
        for (DeviceConfigListener listener : listeners) {
            // Null entries, which a CopyOnWriteArrayList accepts through addListener, are skipped.
            if (listener != null) {
                listener.onDeviceConfigUpdate(deviceId, iid);
            }
        }
    }

    /********* 设备注册回调 **********/


    @Override
    public void b(String deviceId, String iid) {
        notifyDeviceUpdate(deviceId, iid);
    }

    /**
     * Only a first registration notifies listeners, with the values of u.a() and u.c() passed as
     * deviceId and iid; calls with false do nothing.
     */
    @Override
    public void a(boolean isFirstRegister) {
        if (isFirstRegister) {
            notifyDeviceUpdate(u.a(), u.c());
        }
    }

    /********* 设备注册回调 **********/


    /********* applog配置 **********/

    @Override
    public Context b() {
        return context;
    }

    @Override
    public void a(boolean isOpen, boolean fromGoogle) {

    }

    /**
     * d() returns this value too, so both report the same channel.
     */
    public String c() {
        return AppUtils.getChannel(context);
    }

    @Override
    public String d() {
        return c();
    }

    /**
     * The same version code that h() returns, but as decimal text; for example, code 120 gives
     * "120".
     */
    @Override
    public String e() {
        return String.valueOf(AppUtils.getVersionCode(context));
    }

    @Override
    public String f() {
        return "V_APP";
    }

    /**
     * Delegates to f(), so both return "V_APP".
     */
    @Override
    public String g() {
        return f();
    }

    @Override
    public int h() {
        return AppUtils.getVersionCode(context);
    }

    @Override
    public String i() {
        return AppUtils.getVersionName(context);
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public int l() {
        return 3171;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public long n() {
        return 0;
    }

    @Override
    public String o() {
        return null;
    }

    @Override
    public String p() {
        return null;
    }

    @Override
    public String q() {
        return null;
    }

    /********* applog配置 **********/
}
