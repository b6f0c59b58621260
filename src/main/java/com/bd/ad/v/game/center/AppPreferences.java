/*
 * Keeps the app's saved state in one private SharedPreferences file, "v_app_sp", opened by a
 * lazily built singleton. Typed get and put methods sit over the file, and the named accessors for
 * the home page cache, signed-in user, settings, device values, launcher choices and one-shot
 * flags all go through them. Each write uses apply(), so a later read in the same process already
 * sees the new value. Objects are kept as JSON strings: the user through its own toJson and
 * parseUser, the settings through Gson. The first-open flag and the last version code are also
 * cached in static fields and read from the file once per process.
 */
package com.bd.ad.v.game.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.google.gson.Gson;

public class AppPreferences {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppPreferences sInstance;
    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("v_app_sp", Context.MODE_PRIVATE);
        }
    }

    /**
     * Only the context of the call that builds the instance opens the file; contexts passed later
     * are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppPreferences.class) {
                if (sInstance == null) {
                    sInstance = new AppPreferences(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the instance from the application when nothing has built it yet.
     */
    public static AppPreferences getInstance() {
        return getInstance(VApplication.getInstance());
    }

    /**
     * Returns null until some getInstance call has built the singleton; it never builds one
     * itself.
     */
    public static AppPreferences getInstanceOrNull() {
        return sInstance;
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public long getHomePageDataTime() {
        return getLong("home_page_data_time", 0);
    }

    public void setHomePageDataTime(long time) {
        putLong("home_page_data_time", time);
    }

    public String getHomePageData() {
        return getString("home_page_data", "");
    }

    public void setHomePageData(String data) {
        putString("home_page_data", data);
    }

    public User getCurrentUser() {
        try {
            // An empty string, whether nothing was stored or clearCurrentUser ran, means no user;
            // a parse exception is logged and also gives null.
            String data = getString("u_app_cur_user", "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            User user = User.parseUser(data);
            return user;
        } catch (Exception e) {
            AppLogger.logVerbose("AppContext", "JSONException:" + AppLogger.getStackTraceString(e));
            return null;
        }
    }

    public void setCurrentUser(User bean) {
        // A user lacking openId or token is dropped without notice, and any user stored earlier
        // stays in place.
        if (bean == null || TextUtils.isEmpty(bean.openId) || TextUtils.isEmpty(bean.token)) {
            return;
        }
        putString("u_app_cur_user", bean.toJson());
    }

    public SettingModel getSettingModel() {

        SettingModel model = null;
        try {
            String data = getString("setting", "");
            Gson gson = new Gson();
            // Gson yields null for an empty string, and a bad string throws into the catch, so
            // both cases reach the default below and callers never get null.
            model = gson.fromJson(data, SettingModel.class);
        } catch (Exception e) {
            AppLogger.logVerbose("AppContext", "JSONException:" + AppLogger.getStackTraceString(e));
        }

        if (model == null) {
            model = new SettingModel();
        }

        return model;
    }

    public void setSettingModel(SettingModel settingModel) {
        Gson gson = new Gson();
        putString("setting", gson.toJson(settingModel));
    }


    public void setGameListMd5(String md5) {
        putString("game_list_md5", md5);
    }

    public String getGameListMd5() {
        return getString("game_list_md5", "f1a952d5560c084605d49fb746ec3a17");
    }

    public int getRegisterDays() {
        // Both times are seconds since the epoch, so setRegisterDays must be given seconds; with
        // nothing stored, now is compared with itself.
        return AppUtils.getDayDiff(getLong("register_days", System.currentTimeMillis() / 1000), System.currentTimeMillis() / 1000);
    }

    public void setRegisterDays(long registerDays) {
        putLong("register_days", registerDays);
    }

    public String getCtxInfo() {
        return getString("ctx_info", "");
    }

    public void setCtxInfo(String ctxInfo) {
        putString("ctx_info", ctxInfo);
    }

    public void clearCurrentUser() {
        putString("u_app_cur_user", "");
    }

    public String getImei() {
        return getString("imei", "");
    }

    public void setImei(String imei) {
        putString("imei", imei);
    }

    public long getStartUpGameId() {
        return getLong("start_up_game_id", -1);
    }

    public void setStartUpGameId(long startUpGameId) {
        putLong("start_up_game_id", startUpGameId);
    }

    /**
     * markFirstOpenAppDone writes the file but leaves this field alone, so isFirstOpenApp keeps
     * its first answer until the process restarts: on a fresh install it stays true for that whole
     * run, and after markFirstOpenAppDone it is false from the next launch.
     */
    private static Boolean firstOpenCache;

    public void markFirstOpenAppDone() {
        putBoolean("first_open_app", false);
    }

    public boolean isFirstOpenApp() {
        if (firstOpenCache == null) {
            firstOpenCache = getBoolean("first_open_app", true);
        }
        return firstOpenCache;
    }

    @Deprecated
    private void clearVFirstOpen() {
        putBoolean("v_first_open", false);
    }

    @Deprecated
    public boolean consumeVFirstOpen() {
        boolean isFirstOpen = getBoolean("v_first_open", true);
        AppPreferences.getInstanceOrNull().clearVFirstOpen();

        return isFirstOpen;
    }

    /**
     * 清除启动页首次启动标记
     */
    private void clearVLaunchFirstOpen() {
        putBoolean("v_launch_first_open", false);
    }

    public boolean consumeVLaunchFirstOpen() {
        // Reading before clearing makes this return true on the first call ever and false on every
        // later one, in this and future processes.
        boolean isFirstOpen = getBoolean("v_launch_first_open", true);
        AppPreferences.getInstanceOrNull().clearVLaunchFirstOpen();

        return isFirstOpen;
    }

    /**
     * 是否为启动器新手
     */
    public boolean isVLauncherNewBee() {
        return getBoolean("v_launcher_new_bee", true);
    }

    /**
     * 标记启动器已不是新手
     */
    public void markVLauncherNewBeeDone() {
        putBoolean("v_launcher_new_bee", false);
    }

    /**
     * -1 marks the cache as not yet filled.
     */
    private static int cachedLastVersionCode = -1;

    public int getLastVersionCode() {
        if (cachedLastVersionCode == -1) {
            // With nothing stored, the current version code is the default, so on a first install
            // the last and current codes match.
            cachedLastVersionCode = getInt("last_version_code", AppUtils.getVersionCode(VApplication.getInstance()));
        }
        return cachedLastVersionCode;
    }

    public void updateLastVersionCode() {
        // Filling the cache before the write keeps the old value for the rest of the process: with
        // 150 stored and the app at 160, getLastVersionCode returns 150 both before and after,
        // while the file now holds 160.
        getLastVersionCode();
        putInt("last_version_code", AppUtils.getVersionCode(VApplication.getInstance()));
    }

    public void setLauncherLight(boolean isLight) {
        putBoolean("launcher_light", isLight);
    }

    public boolean isLauncherLight() {
        return getBoolean("launcher_light", true);
    }

    public void setLauncherOpenGame(String packageName) {
        putString("launcher_open_game", packageName);
    }

    public String getLauncherOpenGame() {
        return getString("launcher_open_game", "");
    }

    public void setNewBeeGuildName(String data) {
        putString("new_bee_guild_name", data);
    }


    public String getNewBeeGuildName() {
        return getString("new_bee_guild_name", "");
    }

    public void setNeedScan(boolean isNeedScan) {
        putBoolean("need_scan", isNeedScan);
    }

    public boolean isNeedScan() {
        return getBoolean("need_scan", true);
    }
}
