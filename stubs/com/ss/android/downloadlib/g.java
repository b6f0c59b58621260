// Stands in for the maker's TTDownloader (downloadlib.g): the app binds status listeners to download
// models, runs the download action (start / pause / resume / install / open) by url, and hears about
// start, finish, install and cancel through its completed listener. The downloads really run (see
// addownload.CommonDownloadHandler) with the HTTP service and pool the app configures.
package com.ss.android.downloadlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.b.a.b.a.a_2;
import com.ss.android.b.a.b.b_2;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.b.d;
import com.ss.android.downloadlib.addownload.CommonDownloadHandler;
import com.ss.android.socialbase.downloader.downloader.k;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class g {
    static final String TAG = "TTDownloader";
    private static volatile g instance;
    private static Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DownloadConfigure configure = new DownloadConfigure();
    private final Map<String, Boolean> autoInstall = new ConcurrentHashMap<>();
    private volatile a_2 completedListener;

    private g(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        try {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    if (intent.getData() != null) {
                        onPackageInstalled(intent.getData().getSchemeSpecificPart());
                    }
                }
            }, filter);
        } catch (Exception e) {
            Log.w(TAG, "package receiver: " + e);
        }
    }

    /** The downloader; a null context returns the existing one (or null before the first call). */
    public static g a(Context context) {
        if (instance == null && context != null) {
            synchronized (g.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    instance = new g(appContext);
                }
            }
        }
        return instance;
    }

    public static Context context() {
        return appContext;
    }

    public g a(a_2 listener) {
        this.completedListener = listener;
        return this;
    }

    public DownloadConfigure a() {
        return configure;
    }

    /** Binds a status listener under an id to the model's task and reports the task's state to it. */
    public void a(Context context, int id, d listener, c model) {
        if (model == null || model.getDownloadUrl() == null || model.getDownloadUrl().isEmpty()) {
            return;
        }
        f.a().obtain(model).bind(id, listener);
    }

    /** Unbinds the listener bound under this id from the url's task. */
    public void a(String url, int id) {
        CommonDownloadHandler handler = f.a().a(url);
        if (handler != null) {
            handler.unbind(id);
        }
    }

    /** The download action of a button: start, pause, resume, install or open, by the task's state. */
    public void a(String url, int actionType, b_2 eventConfig) {
        CommonDownloadHandler handler = f.a().a(url);
        if (handler == null) {
            Log.w(TAG, "action on an unbound url: " + url);
            return;
        }
        handler.action(eventConfig);
    }

    /** Whether the installer opens by itself when the url's download finishes. */
    public void a(String url, boolean auto) {
        if (url != null) {
            autoInstall.put(url, auto);
        }
    }

    public boolean isAutoInstall(String url) {
        Boolean auto = url == null ? null : autoInstall.get(url);
        return auto == null || auto;
    }

    public a_2 getCompletedListener() {
        return completedListener;
    }

    public DownloadConfigure getConfigure() {
        return configure;
    }

    public k getIdGenerator() {
        return configure.downloaderConfig == null ? null : configure.downloaderConfig.getIdGenerator();
    }

    public com.ss.android.socialbase.downloader.f.h getHttpService() {
        return configure.downloaderConfig == null ? null : configure.downloaderConfig.getHttpService();
    }

    public ExecutorService getExecutor() {
        if (configure.downloaderConfig == null) {
            configure.downloaderConfig = new com.ss.android.socialbase.downloader.downloader.g(appContext);
        }
        return configure.downloaderConfig.getExecutor();
    }

    /** Runs on the main thread after the current work (a bind reports its state this way). */
    public void postLater(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** A package was installed: finished tasks of that package report "installed" (once). */
    public void onPackageInstalled(String packageName) {
        for (CommonDownloadHandler handler : f.a().all()) {
            handler.onPackageInstalled(packageName);
        }
    }

    /** A package was removed: tasks of that package report their state again. */
    public void onPackageRemoved(String packageName) {
        for (CommonDownloadHandler handler : f.a().all()) {
            handler.onPackageRemoved(packageName);
        }
    }
}
