// Stands in for the maker's settings manager (settings.e). obtain (a(Class)) hands back the app's own
// generated <Interface>$$Impl over a preferences-backed storage; update (a(boolean)) runs the app's
// requester (from its SettingsConfigProvider) on a worker thread and feeds the payload to every
// settings object made so far and to the saved payload the later ones load.
package com.bytedance.news.common.settings;

import android.util.Log;

import com.bytedance.news.common.settings.a.j;
import com.bytedance.news.common.settings.api.b_2;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e {

    private static final String TAG = "Settings";
    private static final Map<Class<?>, Object> settings = new ConcurrentHashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "settings-update");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile com.bytedance.news.common.settings.b_2 config;
    private static volatile boolean configLooked;

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> settingsClass) {
        Object instance = settings.get(settingsClass);
        if (instance == null) {
            synchronized (e.class) {
                instance = settings.get(settingsClass);
                if (instance == null) {
                    instance = create(settingsClass);
                    settings.put(settingsClass, instance);
                }
            }
        }
        return (T) instance;
    }

    /** Fetches the settings again; force is accepted, every call fetches. */
    public static void a(boolean force) {
        worker.execute(e::update);
    }

    private static Object create(Class<?> settingsClass) {
        com.bytedance.news.common.settings.b_2 cfg = config();
        j storageFactory = cfg != null && cfg.storageFactory != null ? cfg.storageFactory
                : j.a(com.bytedance.news.common.settings.a.a_2.b());
        com.bytedance.news.common.settings.api.annotation.a_2 group =
                settingsClass.getAnnotation(com.bytedance.news.common.settings.api.annotation.a_2.class);
        try {
            Class<?> implClass = Class.forName(settingsClass.getName() + "$$Impl", true, settingsClass.getClassLoader());
            Object instance = implClass.getConstructor(com.bytedance.news.common.settings.api.g.class)
                    .newInstance(storageFactory.b(group != null ? group.a() : settingsClass.getName()));
            // A new object first takes what was fetched before (the saved payload).
            feed(instance, null);
            return instance;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("no settings implementation for " + settingsClass.getName(), ex);
        }
    }

    private static void update() {
        com.bytedance.news.common.settings.b_2 cfg = config();
        if (cfg == null || cfg.requester == null) {
            Log.w(TAG, "no settings config, nothing fetched");
            return;
        }
        b_2 result = cfg.requester.a();
        if (result == null || !result.a || result.b == null) {
            Log.w(TAG, "settings request failed");
            return;
        }
        com.bytedance.news.common.settings.a.d.a(cfg.context).a(result.b);
        if (cfg.abVersionService != null && result.c != null) {
            cfg.abVersionService.a(vids(result.c));
        }
        for (Object instance : settings.values()) {
            feed(instance, result.b);
        }
    }

    private static void feed(Object instance, com.bytedance.news.common.settings.api.d payload) {
        try {
            Method update = instance.getClass().getMethod("updateSettings", com.bytedance.news.common.settings.api.d.class);
            update.invoke(instance, payload);
        } catch (NoSuchMethodException ex) {
            // Local (A/B) settings take no payload.
        } catch (ReflectiveOperationException ex) {
            Log.w(TAG, "settings update failed for " + instance.getClass().getName(), ex);
        }
    }

    /** The A/B version: the vids in the vid info, comma separated. */
    private static String vids(JSONObject vidInfo) {
        StringBuilder text = new StringBuilder();
        for (Iterator<String> keys = vidInfo.keys(); keys.hasNext(); ) {
            text.append(text.length() == 0 ? "" : ",").append(keys.next());
        }
        return text.toString();
    }

    private static com.bytedance.news.common.settings.b_2 config() {
        if (!configLooked) {
            synchronized (e.class) {
                if (!configLooked) {
                    configLooked = true;
                    SettingsConfigProvider provider =
                            com.bytedance.news.common.service.manager.d.a(SettingsConfigProvider.class);
                    if (provider != null) {
                        config = provider.getConfig();
                        if (config != null) {
                            com.bytedance.news.common.settings.a.a_2.a(config.context);
                        }
                    }
                }
            }
        }
        return config;
    }
}
