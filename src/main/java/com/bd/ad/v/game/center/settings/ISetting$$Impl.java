/*
 * Implements ISetting by serving two JSON settings and one string setting from mStorage, caching
 * parsed JSON and falling back to built-in defaults. Both JSON getters follow the same path. Each
 * first passes its key to mExposedManager.a. It then returns the cached object if the key is
 * present. Otherwise it parses the string storage gives for the key, or builds the default, and
 * caches any non-null result. updateSettings writes incoming values into storage and removes the
 * matching cache entries, so the next getter call reads storage again. mInstanceCreator builds the
 * default and parser objects that the getters ask for by class.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISetting$$Impl implements ISetting {

    /**
     * Compared with the int that localStore.c returns for this interface's key. A mismatch selects
     * the first branch of updateSettings, which writes this same constant back.
     */
    private static final int VERSION = -318222246;

    private static final Gson GSON = new Gson();

    private IEnsure iEnsure;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();

    /**
     * Holds one parsed JSONObject per key. ConcurrentHashMap rejects null values, so only non-null
     * objects are put.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    private com.bytedance.news.common.settings.api.g mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    /**
     * Returns a new instance of HomeVideoConfigDefaults, SettingsJsonParser or
     * DownloadConfigDefaults when that class is requested, and null for any other class.
     */
    private final com.bytedance.news.common.settings.a.c mInstanceCreator = new com.bytedance.news.common.settings.a.c() {
        public <T> T a(Class<T> cls) {
            if (cls == HomeVideoConfigDefaults.class) {
                return (T) new HomeVideoConfigDefaults();
            }
            if (cls == SettingsJsonParser.class) {
                return (T) new SettingsJsonParser();
            }
            if (cls == DownloadConfigDefaults.class) {
                return (T) new DownloadConfigDefaults();
            }
            if (cls == SettingsJsonParser.class) {
                return (T) new SettingsJsonParser();
            }
            return null;
        }
    };

    /**
     * Storage may be null. The getters and updateSettings check for that and use defaults or skip
     * writing. iEnsure is also checked before each use.
     */
    public ISetting$$Impl(com.bytedance.news.common.settings.api.g storage) {
        this.mStorage = storage;
        this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b());
        this.iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure.class);
    }

    /**
     * The cached path never touches storage, so a newly stored value is only seen after
     * updateSettings removes the cache entry.
     */
    public JSONObject getHomeVideoPlayAb() {
        this.mExposedManager.a("home_video_auto_next");
        JSONObject object;
        if (this.mCachedSettings.containsKey("home_video_auto_next")) {
            object = (JSONObject) this.mCachedSettings.get("home_video_auto_next");
            if (object == null) {
                // A null cached entry gets a fresh default without re-caching, and the state is
                // reported through iEnsure.
                object = com.bytedance.news.common.settings.a.b_2.a(HomeVideoConfigDefaults.class, this.mInstanceCreator).getDefaultConfig();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null home_video_auto_next");
                }
            }
            return object;
        }
        // With no storage, or c false for the key, the default is used. Otherwise the stored
        // string goes through SettingsJsonParser.parse.
        if (this.mStorage == null || !this.mStorage.c("home_video_auto_next")) {
            object = com.bytedance.news.common.settings.a.b_2.a(HomeVideoConfigDefaults.class, this.mInstanceCreator).getDefaultConfig();
        } else {
            object = com.bytedance.news.common.settings.a.b_2.a(SettingsJsonParser.class, this.mInstanceCreator).parse(this.mStorage.a("home_video_auto_next"));
        }
        // A null result is returned uncached, so the next call repeats the whole lookup. It also
        // could not be put into the map.
        if (object == null) {
            return object;
        }
        this.mCachedSettings.put("home_video_auto_next", object);
        return object;
    }

    /**
     * Same lookup and caching steps as getHomeVideoPlayAb, under vapp_download_config with
     * DownloadConfigDefaults as the fallback.
     */
    public JSONObject getDownloadConfig() {
        this.mExposedManager.a("vapp_download_config");
        JSONObject object;
        if (this.mCachedSettings.containsKey("vapp_download_config")) {
            object = (JSONObject) this.mCachedSettings.get("vapp_download_config");
            if (object == null) {
                object = com.bytedance.news.common.settings.a.b_2.a(DownloadConfigDefaults.class, this.mInstanceCreator).getDefaultConfig();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null vapp_download_config");
                }
            }
            return object;
        }
        if (this.mStorage == null || !this.mStorage.c("vapp_download_config")) {
            object = com.bytedance.news.common.settings.a.b_2.a(DownloadConfigDefaults.class, this.mInstanceCreator).getDefaultConfig();
        } else {
            object = com.bytedance.news.common.settings.a.b_2.a(SettingsJsonParser.class, this.mInstanceCreator).parse(this.mStorage.a("vapp_download_config"));
        }
        if (object == null) {
            return object;
        }
        this.mCachedSettings.put("vapp_download_config", object);
        return object;
    }

    /**
     * Not cached: every call goes back to storage. It returns an empty string when storage is null
     * or c is false for vapp_test.
     */
    public String getOnlineQQ() {
        this.mExposedManager.a("vapp_test");
        return (this.mStorage == null || !this.mStorage.c("vapp_test")) ? "" : this.mStorage.a("vapp_test");
    }

    /**
     * Non-null settingsData is applied directly. A null argument first goes through one of three
     * branches that may obtain data from the local store's a(""), and only then is the data
     * applied.
     */
    public void updateSettings(com.bytedance.news.common.settings.api.d settingsData) {
        com.bytedance.news.common.settings.a.f localStore = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.b());
        if (settingsData == null) {
            // On a VERSION mismatch, data is fetched and VERSION is written back. If
            // mExposedManager.b() is false, the write always happens. If it is true, the write
            // happens only when data was found. If the check throws, the write also happens only
            // when data was found.
            if (VERSION != localStore.c("is_story_setting_com.bd.ad.v.game.center.settings.ISetting")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("");
                try {
                    if (this.mExposedManager.b()) {
                        if (settingsData != null) {
                            localStore.a("is_story_setting_com.bd.ad.v.game.center.settings.ISetting", -318222246);
                        }
                    } else {
                        localStore.a("is_story_setting_com.bd.ad.v.game.center.settings.ISetting", -318222246);
                    }
                } catch (Throwable throwable) {
                    if (settingsData != null) {
                        localStore.a("is_story_setting_com.bd.ad.v.game.center.settings.ISetting", -318222246);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localStore.c("is_story_setting_com.bd.ad.v.game.center.settings.ISetting", "")) {
                settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("");
            } else {
                try {
                    // Otherwise data is fetched only when b() is true and e(key) is false, and
                    // d(key) is called afterwards. A throw here is only reported.
                    if (settingsData == null && this.mExposedManager.b() && !localStore.e("is_story_setting_com.bd.ad.v.game.center.settings.ISetting")) {
                        settingsData = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("");
                        localStore.d("is_story_setting_com.bd.ad.v.game.center.settings.ISetting");
                    }
                } catch (Throwable throwable) {
                    IEnsure ensure = this.iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsData == null || this.mStorage == null) {
            if (settingsData != null) {
            }
        } else {
            // Only keys present in the payload are written. optString turns a nested object into
            // its JSON text, which parse reads back later. Removing each JSON key's cache entry
            // forces the next getter to re-parse, and vapp_test has no cache entry to clear.
            JSONObject settingsJson = settingsData.a();
            if (settingsJson != null) {
                if (settingsJson.has("home_video_auto_next")) {
                    this.mStorage.a("home_video_auto_next", settingsJson.optString("home_video_auto_next"));
                    this.mCachedSettings.remove("home_video_auto_next");
                }
                if (settingsJson.has("vapp_download_config")) {
                    this.mStorage.a("vapp_download_config", settingsJson.optString("vapp_download_config"));
                    this.mCachedSettings.remove("vapp_download_config");
                }
                if (settingsJson.has("vapp_test")) {
                    this.mStorage.a("vapp_test", settingsJson.optString("vapp_test"));
                }
            }
            // mStorage.a() runs after all the writes, and settingsData.c() is stored under the
            // interface key even when settingsJson was null.
            this.mStorage.a();
            localStore.b("is_story_setting_com.bd.ad.v.game.center.settings.ISetting", settingsData.c());
        }
    }
}
