// Stand-in for the Mira game engine's core (com.syteto.core.MiraCore, a sandbox that installs and runs
// game APKs in its own processes; not to be had). Plain stand-in: installs are recorded by package,
// a launch intent is handed back, the hooks and listeners the host registers are kept. Reached as
// get(), getInstance() and the shrunk a() (with c() = isInstalled, i() = getContext).
package com.syteto.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.syteto.hook.callback.ComponentDelegate;
import com.syteto.hook.callback.HookCallback;
import com.syteto.hook.callback.TaskDescriptionCallback;
import com.syteto.pkg.PackageSetting;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MiraCore {

    public static Application hostApp;
    public static File downloadDir;
    public static File externalFilesDir;
    public static String hostPackageName;
    public static File dexDir;

    private static final MiraCore INSTANCE = new MiraCore();

    private volatile Context context;
    /** package name -> APK path of every package installed into the engine. */
    private final Map<String, String> installed = new ConcurrentHashMap<>();
    /** The last package the host asked about that is not installed (see installPackage). */
    private volatile String lastAsked;
    private final List<ComponentDelegate> componentDelegates = new CopyOnWriteArrayList<>();
    private final List<HookCallback> hookCallbacks = new CopyOnWriteArrayList<>();
    private final List<TaskDescriptionCallback> taskDescriptionCallbacks = new CopyOnWriteArrayList<>();
    private final List<InstallListener> installListeners = new CopyOnWriteArrayList<>();

    public static MiraCore get() {
        return INSTANCE;
    }

    public static MiraCore getInstance() {
        return INSTANCE;
    }

    public static MiraCore a() {
        return INSTANCE;
    }

    public void init(Context base) {
        context = base;
    }

    /** The engine runs the set-up steps once it is set up; here it is set up by init, so they run at once. */
    public void setSetupCallback(SetupCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onSetupStart();
        callback.onRegisterHooks();
        callback.onRegisterListeners();
    }

    public void addComponentDelegate(ComponentDelegate delegate) {
        componentDelegates.add(delegate);
    }

    public void addHookCallback(HookCallback callback) {
        hookCallbacks.add(callback);
    }

    public void addTaskDescriptionCallback(TaskDescriptionCallback callback) {
        taskDescriptionCallbacks.add(callback);
    }

    public void addInstallListener(InstallListener listener) {
        installListeners.add(listener);
    }

    public List<ComponentDelegate> getComponentDelegates() {
        return componentDelegates;
    }

    public boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        boolean result = installed.containsKey(packageName);
        if (!result) {
            lastAsked = packageName;
        }
        return result;
    }

    public boolean c(String packageName) {
        return isInstalled(packageName);
    }

    /**
     * Installs the APK at path. Its package comes from the archive when it can be read; a file
     * that is no readable APK is taken for the package the host last asked about (the host asks
     * isInstalled(pkg) before it installs).
     */
    public InstallResult installPackage(String path, int flags) {
        InstallResult result = new InstallResult();
        if (path == null || !new File(path).isFile()) {
            result.error = "no file at " + path;
            return result;
        }
        String packageName = null;
        Context ctx = getContext();
        if (ctx != null) {
            try {
                PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(path, 0);
                if (info != null) {
                    packageName = info.packageName;
                }
            } catch (Throwable ignored) {
            }
        }
        if (packageName == null) {
            packageName = lastAsked;
        }
        if (packageName == null) {
            result.error = "unknown package";
            return result;
        }
        installed.put(packageName, path);
        result.success = true;
        result.packageName = packageName;
        return result;
    }

    public String getApkPath(String packageName) {
        return installed.get(packageName);
    }

    public PackageSetting getPackageSetting(String packageName, int userId) {
        String path = installed.get(packageName);
        if (path == null) {
            return null;
        }
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.nonLocalizedLabel = packageName;
        ai.sourceDir = path;
        ai.publicSourceDir = path;
        return new PackageSetting(packageName, new int[]{0}, ai);
    }

    public Intent getLaunchIntent(String packageName, int userId) {
        if (!installed.containsKey(packageName)) {
            return null;
        }
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
    }

    /** The context the engine was set up with, else the host app, else the process's application. */
    public Context getContext() {
        if (context != null) {
            return context;
        }
        if (hostApp != null) {
            return hostApp;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public Context i() {
        return getContext();
    }

    public interface SetupCallback {
        void onSetupStart();

        void onRegisterHooks();

        void onRegisterListeners();
    }

    public interface InstallListener {
        void onRequestInstall(String path);

        void onRequestUninstall(String packageName);
    }

    public static class InstallResult {
        public boolean success;
        public String packageName;
        public String error;
    }
}
