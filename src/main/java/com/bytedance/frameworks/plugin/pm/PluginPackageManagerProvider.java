/*
 * Acts as an in-process package manager for plugin APKs. It reads the plugin configuration into a
 * registry of PluginAttribute entries, copies and checks each plugin's APK into per-plugin
 * directories, and parses installed packages into a package map and four intent resolvers that
 * answer PackageManager-style queries. Registry entries move through install and resolve statuses,
 * and loadPluginPackage and unloadPlugin keep packageMap and the resolvers in step under the
 * packageMap lock. onCreate handles the mode-4 plugins and then schedules run, which sets the
 * ready flag that waitUntilReady blocks on before the mode-3 plugins are installed in the
 * background.
 */
package com.bytedance.frameworks.plugin.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.PluginReporter;
import com.bytedance.frameworks.plugin.core.InstallStatusManager;
import com.bytedance.frameworks.plugin.core.PluginClassLoader;
import com.bytedance.frameworks.plugin.core.PluginDirHelper;
import com.bytedance.frameworks.plugin.core.SecondaryDexHelper;
import com.bytedance.frameworks.plugin.model.PluginAttribute;
import com.bytedance.frameworks.plugin.model.PluginAttributeManager;
import com.bytedance.frameworks.plugin.model.PluginDependency;
import com.bytedance.frameworks.plugin.model.PluginInfo;
import com.bytedance.frameworks.plugin.nativelib.NativeLibHelper;
import com.bytedance.frameworks.plugin.util.FileCopyUtils;
import com.bytedance.frameworks.plugin.util.FileUtils;
import com.bytedance.frameworks.plugin.util.LOG;
import com.bytedance.frameworks.plugin.util.SignatureUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PluginPackageManagerProvider extends PluginPackageManagerNative implements Runnable {
    private static final String TAG = PluginPackageManagerProvider.class.getSimpleName() ;
    /**
     * Parsed packages keyed by package name. Its monitor also guards the four resolvers:
     * loadPluginPackage and unloadPlugin change them while holding it, and every lookup that reads
     * the resolvers' maps does so under it.
     */
    final HashMap<String, PluginPackageParser.Package> packageMap = new HashMap<String, PluginPackageParser.Package>();
    /**
     * Indexes activities, with their intent filters and component names, for every resolved
     * package.
     */
    final ActivityResolver activityResolver = new ActivityResolver();
    /**
     * Same resolver class as for activities, but entries are added with type "receiver", so filter
     * priorities are kept instead of being clamped to 0.
     */
    final ActivityResolver receiverResolver = new ActivityResolver();
    final ServiceResolver serviceResolver = new ServiceResolver();
    final ProviderResolver providerResolver = new ProviderResolver();
    /**
     * Becomes true once run has updated the registry for mode 3, and stays true. isReady reads it
     * directly, and waitUntilReady blocks until it is set.
     */
    final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Holds one PluginAttribute per configured plugin. Its monitor serializes the resolve step,
     * the registration step of installPlugin and resolvePlugin's marker updates.
     */
    final PluginRegistry pluginRegistry = new PluginRegistry();
    /**
     * Monitor used only for the wait and notify handshake between run and waitUntilReady.
     */
    final Object readyLock = new Object();

    @Override
    public boolean onCreate() {
        if (PluginApplication.getAppContext() == null){
            PluginApplication.setAppContext(getContext());
        }
        Collection<PluginAttribute> plugins = PluginConfigReader.read(PluginApplication.getAppContext());
        // Clearing before addAll means entries from an earlier call are replaced rather than
        // merged with the new configuration.
        pluginRegistry.clear();
        pluginRegistry.addAll(plugins);
        PluginAttributeManager.getInstance().updateRegistry(pluginRegistry, 4);
        // Mode-4 plugins are handled before the background task is scheduled. Any of them already
        // INSTALLED is resolved here on the calling thread when its load mode requires it.
        installPlugins(4);
        // Puts run on the shared pool, so onCreate returns while ready is still false.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
        return true;
    }

    @Override
    public void run() {
        PluginAttributeManager.getInstance().updateRegistry(pluginRegistry, 3);
        ready.set(true);
        synchronized (readyLock) {
            readyLock.notifyAll();
        }
        installPluginsAsync(3);
    }

    /**
     * For an entry already INSTALLED, installLocalPlugin runs synchronously. beginInstall refuses
     * it because its status is not below INSTALLED, so only the resolve step runs, and only for
     * load mode RIGHTNOW. Every other entry is installed on the shared pool.
     */
    private void installPlugins(int mode) {
        Iterator iterator = pluginRegistry.getPlugins(mode).iterator();

        while (true) {
            if (!(iterator != null && iterator.hasNext())) {
                break;
            }
            // The entry is captured as final so the anonymous Runnable below can use it after the
            // loop has moved on.
            final PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin.status == PluginAttribute.Status.INSTALLED) {
                installLocalPlugin(plugin, false);
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        installLocalPlugin(plugin, false);
                    }
                });
            }
        }
    }

    /**
     * Unlike installPlugins, every entry of the mode goes to the pool, whatever its status.
     * Anything thrown inside a task is printed there instead of propagating to the pool thread.
     */
    private void installPluginsAsync(int mode) {
        Iterator iterator = pluginRegistry.getPlugins(mode).iterator();

        while ((iterator != null && iterator.hasNext())) {
            final PluginAttribute plugin = (PluginAttribute) iterator.next();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        installLocalPlugin(plugin, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Works in two phases. The install phase runs only when the entry's path names an existing
     * file and beginInstall claims the entry. The resolve phase always runs afterwards and may
     * parse the package into packageMap. isForceResolve lets resolvePlugin resolve entries whose
     * load mode is not RIGHTNOW.
     */
    private void installLocalPlugin(PluginAttribute plugin, boolean isForceResolve) {
        // Start time for the cost line logged when the method ends.
        long startTime = System.currentTimeMillis();
        if (plugin != null
                && !TextUtils.isEmpty(plugin.path)
                && new File(plugin.path).exists()
                && beginInstall(plugin)) {
            try {
                PluginReporter.reportInstall(plugin.path, 1, "开始安装");
                // beginInstall set INSTALLING under the entry's lock before any file work. A second
                // caller that arrives while this install runs fails the guard above and goes
                // straight to the resolve part.
                plugin.status = PluginAttribute.Status.INSTALLING;
                // The whole plugin directory is removed before the checks, so no file from an
                // earlier version or attempt survives a new install.
                FileUtils.delete(PluginDirHelper.getPluginDir(plugin.packageName));
                if (!SignatureUtils.checkSignature(plugin.path)) {
                    PluginReporter.reportInstall(plugin.path, -1, "安装包签名校验失败");
                    // The rejected source file is deleted, so a later call fails the existence
                    // check and skips the install phase for this entry.
                    FileUtils.delete(plugin.path);
                    throw new Exception("checkSignature failed");
                }
                if (!checkPermission(plugin.path)) {
                    PluginReporter.reportInstall(plugin.path, -1, "安装包权限校验失败");
                    FileUtils.delete(plugin.path);
                    throw new Exception("checkPermission failed");
                }
                // The copy destination depends on both package name and version. The same path is
                // later used by the resolve step and by reinstallMissing.
                String libDir = PluginDirHelper.getApkPath(plugin.packageName, plugin.version);
                // The version is recorded as not installed before copying. The record only becomes
                // true after every step below has succeeded.
                InstallStatusManager.getInstance().setInstalled(plugin.packageName, plugin.version, false);
                try {
                    FileCopyUtils.copy(plugin.path, libDir);
                } catch (Exception e) {
                    PluginReporter.reportInstall(plugin.path, -1, "安装包拷贝失败");
                    throw e;
                }
                String optSoDir = PluginDirHelper.getNativeLibDir(plugin.packageName, plugin.version);
                // copyNativeLibs extracts the native libraries from the copied APK into the
                // version's native lib directory. Any return value other than 1 aborts the
                // install.
                int nRet = NativeLibHelper.copyNativeLibs(new File(libDir), new File(optSoDir), plugin.packageName);
                if (nRet != 1) {
                    PluginReporter.reportInstall(plugin.path, -1, "安装包动态库拷贝失败");
                    throw new Exception("copy so failed");
                }
                // Failures while handling secondary dexes are only printed; the install goes on
                // without them.
                try {
                    File secondaryDir = new File(PluginDirHelper.getDataDir(plugin.packageName), "files/secondary-dexes");
                    SecondaryDexHelper.handleSecondaryDexes(plugin.packageName, new File(libDir), secondaryDir, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String dexoutputdir = PluginDirHelper.getDexDir(plugin.packageName, plugin.version);
                String sodir = PluginDirHelper.getNativeLibDir(plugin.packageName, plugin.version);
                // the loader is created only for its side effects
                new PluginClassLoader(libDir, dexoutputdir, sodir, ClassLoader.getSystemClassLoader());
                // The entry's status changes first, then the persistent record for this package
                // and version.
                plugin.status = PluginAttribute.Status.INSTALLED;
                InstallStatusManager.getInstance().setInstalled(plugin.packageName, plugin.version, true);
                // Only a source file inside the download directory is deleted. A source elsewhere
                // stays where it is.
                if (plugin.path.startsWith(PluginDirHelper.getDownloadDir())) {
                    new File(plugin.path).delete();
                }
                // From here on the entry points at the copied APK, so getAvailablePlugins and
                // later reports use the installed file.
                plugin.path = libDir; //change path
                PluginReporter.reportInstall(plugin.path, 2, "安装成功");
                LOG.d("Install plugin " + plugin.packageName + " success");
            } catch (Exception e) {
                // Any failure above ends here. The plugin directory is removed with any partial
                // copies, and the entry's path still names the source file.
                plugin.status = PluginAttribute.Status.INSTALL_FAILED;
                FileUtils.delete(PluginDirHelper.getPluginDir(plugin.packageName));
                PluginReporter.reportInstall(plugin.path, -1, e.getMessage());
                LOG.d("Install plugin " + plugin.packageName + " failed");
            }
        }
        // Holding the registry lock keeps this resolve from interleaving with installPlugin's
        // registration block or resolvePlugin's marker updates.
        synchronized (pluginRegistry) {
            // The entry is read again by package name instead of reusing plugin, because
            // installPlugin may have put a different PluginAttribute object under that name in the
            // meantime.
            PluginAttribute target = pluginRegistry.get(plugin.packageName);
            // Example: status INSTALLED, load mode not RIGHTNOW, isForceResolve false gives no
            // resolve, and the package stays out of packageMap until resolvePlugin forces it.
            // RESOLVE_FAILED is accepted as well, so a failed resolve can be retried.
            if (target != null && ((target.status == PluginAttribute.Status.INSTALLED)||(target.status == PluginAttribute.Status.RESOLVE_FAILED)) && (target.loadMode == PluginAttribute.LoadMode.RIGHTNOW || isForceResolve)) {
                try {
                    /*
                     * 说明安装结束后plugin的path可能已经发生改变
                     */
                    PluginReporter.reportResolve(target.path, 1, "开始解析");
                    // The old components are removed first. loadPluginPackage only adds, so
                    // without this step the old filters would stay registered next to the new
                    // ones.
                    unloadPlugin(target.packageName);
                    target.status = PluginAttribute.Status.RESOLVING;
                    // The package is parsed from the versioned APK path, not from target.path. If
                    // that file is missing, loadPluginPackage returns without parsing and the
                    // status below still becomes RESOLVED.
                    String proPackageFile = PluginDirHelper.getApkPath(target.packageName, target.version);
                    loadPluginPackage(proPackageFile, 0);
                    target.status = PluginAttribute.Status.RESOLVED;
                    PluginReporter.reportResolve(target.path, 2, "解析成功");
                    LOG.d("Resolve plugin " + target.packageName + " success");
                } catch (Exception e) {
                    // This status keeps the entry eligible for another resolve attempt through the
                    // condition above.
                    target.status = PluginAttribute.Status.RESOLVE_FAILED;
                    LOG.d("Resolve plugin " + target.packageName + " failed");
                    PluginReporter.reportResolve(target.path, -1, e.getMessage());
                }
            }
        }
        Log.d(TAG, String.format("installLocalPlugin cost time %s ms", (System.currentTimeMillis() - startTime)));
    }

    /**
     * A check-and-set under the entry's own monitor, so when two threads race only one claims the
     * install. It refuses any entry already INSTALLING or whose status value is at or above
     * INSTALLED.
     */
    private boolean beginInstall(PluginAttribute plugin) {
        synchronized (plugin) {
            if (plugin.status.getValue() < PluginAttribute.Status.INSTALLED.getValue()
                    && plugin.status != PluginAttribute.Status.INSTALLING) {
                plugin.status = PluginAttribute.Status.INSTALLING;
                return true;
            }
            return false;
        }
    }

    @Override
    public void resolvePlugin(String packageName) {
        PluginAttribute target = null;
        synchronized (pluginRegistry) {
            Iterator iterator = pluginRegistry.iterator();
            while (iterator != null && iterator.hasNext()) {
                PluginAttribute temp = (PluginAttribute) iterator.next();
                if (temp != null && TextUtils.equals(packageName, temp.packageName)) {
                    target = temp;
                    // A non-null marker tells installPlugin's registration block not to replace
                    // this entry while it has a path. The marker stays set after a successful
                    // resolve.
                    target.pendingResolve = new Object();
                    break;
                }
            }
        }

        if (target != null) {
            // Polls every 5 ms while another thread installs or resolves the entry. Interrupts are
            // swallowed, so the loop continues until the status changes.
            while (target.status == PluginAttribute.Status.INSTALLING || target.status == PluginAttribute.Status.RESOLVING) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    //do nothing
                }
            }

            int n = 0;
            // Each pass forces the resolve step. Example: an entry that installs and resolves on
            // the first call stops after n = 1. An entry whose APK is missing and whose status is
            // neither INSTALLED nor RESOLVE_FAILED runs three passes that change nothing.
            while (n < 3 && target.status.getValue() < PluginAttribute.Status.RESOLVED.getValue()) {
                installLocalPlugin(target, true);
                n++;
            }
            // The marker is cleared only when every attempt failed, so installPlugin may replace
            // the entry again.
            if (target.status.getValue() < PluginAttribute.Status.RESOLVED.getValue()) {
                synchronized (pluginRegistry) {
                    target.pendingResolve = null;
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        return ready.get();
    }

    @Override
    public void waitUntilReady() {
        // Returns immediately once run has set the flag. An interrupt ends the wait early, and the
        // method then returns even though ready may still be false.
        if (!ready.get()) {
            synchronized (readyLock) {
                try {
                    // checked again under the lock so a notification sent before this point is not missed
                    while (!ready.get()) {
                        readyLock.wait();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean hasPlugin(String packageName) {
        Iterator iterator = pluginRegistry.iterator();

        while ((iterator != null && iterator.hasNext())) {
            PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin != null) {
                if (TextUtils.equals(plugin.packageName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<String> getAvailablePlugins() {
        List<String> result = new ArrayList<String>();
        Iterator iterator = pluginRegistry.iterator();
        while ((iterator != null && iterator.hasNext())) {
            PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin != null && !TextUtils.isEmpty(plugin.path) && new File(plugin.path).exists()) {
                result.add(plugin.packageName);
            }
        }
        return result;
    }

    @Override
    public void activatePlugin(String packageName) {
        synchronized (pluginRegistry) {
            PluginAttribute target = pluginRegistry.get(packageName);
            if (target != null) {
                target.status = PluginAttribute.Status.ACTIVED;
            }
        }
    }

    @Override
    public String getActivePluginPackage() {
        String result = null;
        PluginAttribute target = pluginRegistry.getActivePlugin();
        if (target != null) {
            result = target.packageName;
        }
        return result;
    }

    @Override
    public String getRealPackageName(String packageName) {
        synchronized (packageMap) {
            PluginPackageParser.Package apkInfo = packageMap.get(packageName);
            if (apkInfo != null
                    && !TextUtils.isEmpty(apkInfo.realPackageName)) {
                return apkInfo.realPackageName;
            } else {
                return packageName;
            }
        }
    }

    @Override
    public boolean isPluginFlagged(String packageName) {
        synchronized (packageMap) {
            PluginPackageParser.Package apkInfo = packageMap.get(packageName);
            if (apkInfo != null) {
                return apkInfo.flagged;
            }
            return false;
        }
    }

    @Override
    public PluginInfo getPluginInfo(String packageName) {
        synchronized (pluginRegistry) {
            return pluginRegistry.get(packageName);
        }
    }

    @Override
    public List<PluginInfo> getPluginsWithVersion() {
        List<PluginInfo> result = new ArrayList<PluginInfo>();
        Iterator iterator = pluginRegistry.iterator();
        while ((iterator != null && iterator.hasNext())) {
            PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin != null && plugin.version > 0) {
                result.add(plugin);
            }
        }
        return result;
    }

    @Override
    public boolean isPluginInstalled(String packageName) {
        reinstallMissing();
        synchronized (pluginRegistry) {
            PluginAttribute plugin = pluginRegistry.get(packageName);
            if (plugin != null) {
                if (plugin.status.getValue() >= PluginAttribute.Status.INSTALLED.getValue()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    //检查权限和基础包是否一致
    private boolean checkPermission(String pluginFile) {
        try {
            PackageManager packageMgr = PluginApplication.getAppContext().getPackageManager();
            String hostPackageName = PluginApplication.getAppContext().getPackageName();

            PackageInfo mainPackageInfo = packageMgr.getPackageInfo(hostPackageName, PackageManager.GET_PERMISSIONS);
            PackageInfo curPackageInfo = PluginApplication.getAppContext().getPackageManager().getPackageArchiveInfo(pluginFile, PackageManager.GET_PERMISSIONS);

            // Arrays.asList throws on a null array, so a host that requests no permissions lands
            // in the catch and fails every plugin.
            List<String> mainList = Arrays.asList(mainPackageInfo.requestedPermissions);

            //插件与宿主权限对比
            if (curPackageInfo.requestedPermissions != null && curPackageInfo.requestedPermissions.length > 0) {
                for (String perm : curPackageInfo.requestedPermissions) {
                    if (!mainList.contains(perm)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uninstalls every installed plugin whose apk file no longer exists.
     */
    private void reinstallMissing() {
        List<String> packageNames = new ArrayList<String>();
        Iterator iterator = pluginRegistry.iterator();
        while ((iterator != null && iterator.hasNext())) {
            PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin != null
                    && plugin.status.getValue() >= PluginAttribute.Status.INSTALLED.getValue()) {
                String apkFile = PluginDirHelper.getApkPath(plugin.packageName, plugin.version);
                File file = new File(apkFile);
                if (!file.exists()) {
                    packageNames.add(plugin.packageName);
                }
            }
        }
        Iterator nameIterator = packageNames.iterator();
        while (nameIterator.hasNext()) {
            String pkg = (String) nameIterator.next();
            this.uninstallPlugin(pkg, 0);
        }
    }

    @Override
    public PackageInfo getPackageInfo2(String packageName, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Package apkInfo = packageMap.get(packageName);
            return (apkInfo != null)
                    ? PluginPackageParser.generatePackageInfo(apkInfo, flags) : null;
        }
    }

    @Override
    public int getPluginVersion(String packageName) {
        reinstallMissing();
        synchronized (pluginRegistry) {
            PluginAttribute plugin = pluginRegistry.get(packageName);
            if (plugin != null
                    && plugin.status.getValue() >= PluginAttribute.Status.INSTALLED.getValue() && TextUtils.equals(packageName, plugin.packageName)) {
                return plugin.version;
            } else {
                return 0;
            }
        }
    }

    @Override
    public List<String> getInstalledPackageNames() {
        reinstallMissing();
        List<String> result = new ArrayList<String>();
        Iterator iterator = pluginRegistry.iterator();
        while ((iterator != null && iterator.hasNext())) {
            PluginAttribute plugin = (PluginAttribute) iterator.next();
            if (plugin != null
                    && plugin.status.getValue() >= PluginAttribute.Status.INSTALLED.getValue()) {
                result.add(plugin.packageName);
            }
        }
        return result;
    }

    @Override
    public boolean isPluginLoaded(String packageName) {
        synchronized (packageMap) {
            PluginPackageParser.Package pkg = packageMap.get(packageName);
            if (pkg == null || pkg.flagged) {
                return false;
            }
            PluginAttribute target = pluginRegistry.get(packageName);
            return target.loaded;
        }
    }

    @Override
    public List<ProviderInfo> queryProviders(String packageName, String processName,
                                             int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Package p = packageMap.get(packageName);
            if (p != null) {
                List<PluginPackageParser.Provider> providers = p.providers;
                if (providers != null && providers.size() > 0) {
                    List<ProviderInfo> finalList = new ArrayList<ProviderInfo>();
                    for (PluginPackageParser.Provider pi : providers) {
                        ProviderInfo providerInfo = PluginPackageParser.generateProviderInfo(pi,
                                flags);
                        if (providerInfo != null) {
                            if (TextUtils.isEmpty(processName)
                                    || TextUtils.equals(processName,
                                    providerInfo.processName)) {
                                finalList.add(providerInfo);
                            }
                        }
                    }
                    return finalList;
                }
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public ActivityInfo getActivityInfo(ComponentName component, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Activity activity = activityResolver.componentMap
                    .get(component);
            if (activity == null) {
                activity = activityResolver.hostComponentMap
                        .get(component);
            }
            if (activity != null) {
                return PluginPackageParser.generateActivityInfo(activity, flags);
            } else {
                return null;
            }
        }
    }

    @Override
    public ActivityInfo getReceiverInfo(ComponentName component, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Activity activity = receiverResolver.componentMap
                    .get(component);
            if (activity == null) {
                activity = receiverResolver.hostComponentMap
                        .get(component);
            }
            if (activity != null) {
                return PluginPackageParser.generateActivityInfo(activity, flags);
            } else {
                return null;
            }
        }
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName component, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Service s = serviceResolver.componentMap
                    .get(component);
            if (s == null) {
                s = serviceResolver.hostComponentMap
                        .get(component);
            }
            if (s != null) {
                return PluginPackageParser.generateServiceInfo(s, flags);
            } else {
                return null;
            }
        }
    }

    @Override
    public ProviderInfo getProviderInfo(ComponentName component, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Provider p = providerResolver.componentMap
                    .get(component);
            if (p == null) {
                p = providerResolver.hostComponentMap
                        .get(component);
            }
            if (p != null) {
                return PluginPackageParser.generateProviderInfo(p,
                        flags);
            } else {
                return null;
            }
        }
    }

    @Override
    public ResolveInfo resolveActivity(Intent intent, String resolvedType,
                                       int flags) {
        List<ResolveInfo> results = queryIntentActivities(intent, resolvedType, flags);
        if (results != null && results.size() > 0) {
            return results.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType,
                                                   int flags) {
        ComponentName comp = intent.getComponent();
        // Intent.getSelector exists from API 15, hence the version check. The selector replaces
        // the intent only when the intent names no component.
        if (comp == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null) {
            intent = intent.getSelector();
            comp = intent.getComponent();
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<ResolveInfo>(1);
            ActivityInfo ai = getActivityInfo(comp, flags);
            if (ai != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.activityInfo = ai;
                list.add(ri);
            }
            return list;
        }

        reinstallMissing();
        synchronized (packageMap) {
            String pkgName = intent.getPackage();
            // If the named package is not in packageMap, the query falls through to every
            // registered filter instead of returning nothing.
            if (TextUtils.isEmpty(pkgName) == false) {
                PluginPackageParser.Package pkg = packageMap.get(pkgName);
                if (pkg != null) {
                    ArrayList<PluginPackageParser.Activity> activities = pkg.activities;
                    // Returns null when the package's activity list is null, and resolveActivity
                    // handles that.
                    return activityResolver.queryIntentForPackage(intent,
                            resolvedType, activities, flags);
                }
            }

            return activityResolver.queryIntent(intent, resolvedType,
                    flags);
        }
    }

    @Override
    public List<ResolveInfo> queryIntentReceivers(Intent intent,
                                                  String resolvedType, int flags) {
        ComponentName comp = intent.getComponent();
        if (comp == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null) {
            intent = intent.getSelector();
            comp = intent.getComponent();
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<ResolveInfo>(1);
            ActivityInfo ai = getReceiverInfo(comp, flags);
            if (ai != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.activityInfo = ai;
                list.add(ri);
            }
            return list;
        }

        reinstallMissing();
        synchronized (packageMap) {
            String pkgName = intent.getPackage();
            if (TextUtils.isEmpty(pkgName) == false) {
                PluginPackageParser.Package pkg = packageMap.get(pkgName);
                if (pkg != null) {
                    ArrayList<PluginPackageParser.Activity> receivers = pkg.receivers;
                    return receiverResolver.queryIntentForPackage(intent,
                            resolvedType, receivers, flags);
                }
            }

            return receiverResolver.queryIntent(intent, resolvedType,
                    flags);
        }
    }

    @Override
    public ResolveInfo resolveService(Intent intent, String resolvedType,
                                      int flags) {
        List<ResolveInfo> results = queryIntentServices(intent, resolvedType,
                flags);
        if (results != null && results.size() > 0) {
            return results.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<ResolveInfo> queryIntentServices(Intent intent, String resolvedType,
                                                 int flags) {
        ComponentName comp = intent.getComponent();
        if (comp == null && Build.VERSION.SDK_INT >= 15 && intent.getSelector() != null) {
            intent = intent.getSelector();
            comp = intent.getComponent();
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<ResolveInfo>(1);
            ServiceInfo si = getServiceInfo(comp, flags);
            if (si != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.serviceInfo = si;
                list.add(ri);
            }
            return list;
        }

        reinstallMissing();
        synchronized (packageMap) {
            String pkgName = intent.getPackage();
            if (TextUtils.isEmpty(pkgName) == false) {
                PluginPackageParser.Package pkg = packageMap.get(pkgName);
                if (pkg != null) {
                    ArrayList<PluginPackageParser.Service> services = pkg.services;
                    return serviceResolver.queryIntentForPackage(intent,
                            resolvedType, services, flags);
                }
            }

            return serviceResolver.queryIntent(intent, resolvedType,
                    flags);
        }
    }

    @Override
    public List<ResolveInfo> queryIntentProviders(Intent intent, String resolvedType,
                                                  int flags) {
        ComponentName comp = intent.getComponent();
        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<ResolveInfo>(1);
            ProviderInfo pi = getProviderInfo(comp, flags);
            if (pi != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.providerInfo = pi;
                list.add(ri);
            }
            return list;
        }

        reinstallMissing();
        synchronized (packageMap) {
            String pkgName = intent.getPackage();
            if (TextUtils.isEmpty(pkgName) == false) {
                PluginPackageParser.Package pkg = packageMap.get(pkgName);
                if (pkg != null) {
                    ArrayList<PluginPackageParser.Provider> providers = pkg.providers;
                    return providerResolver.queryIntentForPackage(intent,
                            resolvedType, providers, flags);
                }
            }

            return providerResolver.queryIntent(intent, resolvedType,
                    flags);
        }
    }

    @Override
    public ProviderInfo resolveContentProvider(String name, int flags) {
        reinstallMissing();

        synchronized (packageMap) {
            for (PluginPackageParser.Package p : packageMap.values()) {
                if (p.providers != null && p.providers.size() > 0) {
                    for (PluginPackageParser.Provider pi : p.providers) {
                        ProviderInfo providerInfo = PluginPackageParser.generateProviderInfo(pi,
                                flags);
                        if (providerInfo != null
                                && TextUtils.equals(name, providerInfo.authority)) {
                            return providerInfo;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取插件 ApplicationInfo 信息
     *
     * @param packageName 插件包名
     * @param flags       PackageManager.GET_META_DATA
     */
    @Override
    public ApplicationInfo getApplicationInfo2(String packageName, int flags) {
        reinstallMissing();
        synchronized (packageMap) {
            PluginPackageParser.Package p = packageMap.get(packageName);
            if (p == null) {
                if ((flags & PackageManager.GET_META_DATA) != 0) {
                    ApplicationInfo ai = new ApplicationInfo(PluginApplication.getAppContext().getApplicationInfo());
                    // The ApplicationInfo copy constructor shares the metaData reference, so a new
                    // Bundle is made before putAll to keep the host's own bundle unchanged.
                    ai.metaData = (null == ai.metaData) ? new Bundle() : new Bundle(ai.metaData);

                    for (PluginPackageParser.Package tmp : packageMap.values()) {
                        if (TextUtils.equals(tmp.realPackageName, packageName) && null != tmp.metaData && !tmp.metaData.isEmpty()) {
                            ai.metaData.putAll(tmp.metaData);
                        }
                    }
                    return ai;
                }
                return null;
            }
            return PluginPackageParser.generateApplicationInfo(p,
                    flags);
        }
    }

    @Override
    public int installPlugin(String apkPath, boolean isFirstInstall, int flags) {
        PluginReporter.reportInstall(apkPath, 1, "开始安装");
        if (TextUtils.isEmpty(apkPath)
                || !new File(apkPath).exists()) {
            PluginReporter.reportInstall(apkPath, -1, "安装包不存在");
            return 2;
        }
        if (SignatureUtils.checkSignature(apkPath) == false) {
            // The rejected source file is deleted; for codes 2, 3 and 6 it is left in place.
            new File(apkPath).delete();
            PluginReporter.reportInstall(apkPath, -1, "安装包签名校验失败");
            return 4;
        }
        if (!checkPermission(apkPath)) {
            new File(apkPath).delete();
            PluginReporter.reportInstall(apkPath, -1, "安装包权限校验失败");
            return 5;
        }
        //获取apk信息
        PluginAttribute apkInfo = PluginAttributeManager.getInstance().parseAttribute(new File(apkPath));
        if (apkInfo == null || pluginRegistry.get(apkInfo.packageName) == null) {
            PluginReporter.reportInstall(apkPath, -1, "安装包配置信息缺失");
            return 3;
        }
        if (apkInfo != null
                && checkDependencies(apkInfo) != PluginAttribute.MatchResult.MATCHED) {
            PluginReporter.reportInstall(apkPath, -1, "安装包依赖校验失败");
            return 6;
        }

        // A package and version already recorded as installed returns 7 without copying anything,
        // deleting the source or touching the registry.
        if (InstallStatusManager.getInstance().isInstalled(apkInfo.packageName, apkInfo.version) == false) {
            InstallStatusManager.getInstance().setInstalled(apkInfo.packageName, apkInfo.version, false);
            // Removes the directory that holds this version's dex output directory, with
            // everything under it, before the new copy is made.
            File oldPluginDirFile = new File(PluginDirHelper.getDexDir(apkInfo.packageName,
                    apkInfo.version));
            if (oldPluginDirFile.getParentFile() != null
                    && oldPluginDirFile.getParentFile().exists()) {
                FileUtils.delete(oldPluginDirFile.getParent());
            }
            // The status is set on the freshly parsed object, which is not in the registry yet.
            // Other threads keep seeing the old entry until the put below.
            apkInfo.status = PluginAttribute.Status.INSTALLING;
            String libDir = PluginDirHelper.getApkPath(apkInfo.packageName, apkInfo.version);
            try {
                FileCopyUtils.copy(apkPath, libDir);
            } catch (IOException e) {
                PluginReporter.reportInstall(apkPath, -1, "安装包拷贝失败");
                apkInfo.status = PluginAttribute.Status.INSTALL_FAILED;
                return 8;
            }
            String optSoDir = PluginDirHelper.getNativeLibDir(apkInfo.packageName, apkInfo.version);

            int nRet = NativeLibHelper.copyNativeLibs(new File(libDir), new File(
                    optSoDir), apkInfo.packageName);
            if (nRet != 1) {
                PluginReporter.reportInstall(apkPath, -1, "安装包的动态库拷贝失败");
                apkInfo.status = PluginAttribute.Status.INSTALL_FAILED;
                return 9;
            }
            try {
                File secondaryDir = new File(PluginDirHelper.getDataDir(apkInfo.packageName), "files/secondary-dexes");
                SecondaryDexHelper.handleSecondaryDexes(apkInfo.packageName, new File(libDir), secondaryDir, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String dexoutputdir = PluginDirHelper.getDexDir(apkInfo.packageName, apkInfo.version);
            String sodir = PluginDirHelper.getNativeLibDir(apkInfo.packageName, apkInfo.version);

            // the loader is created only for its side effects
            new PluginClassLoader(libDir, dexoutputdir, sodir, ClassLoader.getSystemClassLoader());
            {
                apkInfo.status = PluginAttribute.Status.INSTALLED;
            }
            apkInfo.path = libDir;
            InstallStatusManager.getInstance().setInstalled(apkInfo.packageName, apkInfo.version, true);
            // The source is deleted wherever it lives, unlike installLocalPlugin, which deletes
            // only sources inside the download directory.
            new File(apkPath).delete();

            LOG.d("Install plugin " + apkInfo.packageName + " success");
            PluginReporter.reportInstall(apkInfo.path, 2, "安装成功");
            synchronized (pluginRegistry) {
                PluginAttribute target = pluginRegistry
                        .get(apkInfo.packageName);
                // The entry is replaced only when its status is below ACTIVED and no resolvePlugin
                // marker is set, or when its path is empty. Example: a RESOLVED entry whose marker
                // was left by resolvePlugin, with a path, keeps the old object, and the new files
                // only sit on disk.
                if (target != null
                        && ((target.status.getValue() < PluginAttribute.Status.ACTIVED.getValue()
                        && target.pendingResolve == null) || TextUtils.isEmpty(target.path))) {
                    // apkInfo takes data from the old entry through copyFrom and then replaces it
                    // under the package name.
                    apkInfo.copyFrom(target);
                    pluginRegistry.put(apkInfo);
                    // The new version is resolved right away when its load mode is RIGHTNOW or
                    // when the old entry had been resolved or had failed to resolve.
                    if (apkInfo.loadMode == PluginAttribute.LoadMode.RIGHTNOW
                            || target.status == PluginAttribute.Status.RESOLVED
                            || target.status == PluginAttribute.Status.RESOLVE_FAILED) {
                        try {
                            PluginReporter.reportResolve(apkInfo.path, 1, "开始解析");
                            // The old entry's components are removed before the new version's are
                            // added, because loadPluginPackage only adds.
                            unloadPlugin(target.packageName);
                            apkInfo.status = PluginAttribute.Status.RESOLVING;
                            loadPluginPackage(libDir, 0);
                            apkInfo.status = PluginAttribute.Status.RESOLVED;
                            LOG.d("Resolve plugin " + apkInfo.packageName + " success");
                            PluginReporter.reportResolve(apkInfo.path, 2, "解析成功");
                        } catch (Exception e) {
                            apkInfo.status = PluginAttribute.Status.RESOLVE_FAILED;
                            PluginReporter.reportResolve(apkInfo.path, -1, e.getMessage());
                            LOG.d("Resolve plugin " + apkInfo.packageName + " failed");
                        }
                    }
                }
                return 1;
            }

        } else {
            PluginReporter.reportInstall(apkPath, 2, "安装成功");
            return 7;
        }
    }

    @Override
    public int uninstallPlugin(String packageName, int flags) {
        PluginAttribute target = pluginRegistry.get(packageName);
        if (target != null) {
            unloadPlugin(packageName);
            pluginRegistry.remove(packageName);
            FileUtils.delete(PluginDirHelper.getPluginDir(packageName));
            PluginReporter.reportUninstall(target.packageName, target.version);
        }
        return 0;
    }

    /**
     * 加载插件到内存
     *
     * @param apkFile 文件路径
     * @param flags   参数
     */
    private void loadPluginPackage(String apkFile, int flags) throws Exception {
        if (TextUtils.isEmpty(apkFile) || !new File(apkFile).exists()) {
            return;
        }

        PluginPackageParser.Package p = null;
        p = PluginPackageParser.getInstance().parsePackage(new File(apkFile), flags);
        if (p != null) {
            synchronized (packageMap) {
                if (p.activities != null && p.activities.size() > 0) {
                    for (PluginPackageParser.Activity info : p.activities) {
                        if (info != null) {
                            activityResolver.addActivities(info,
                                    "activity");
                        }
                    }
                }

                if (p.receivers != null && p.receivers.size() > 0) {
                    for (PluginPackageParser.Activity receiver : p.receivers) {
                        if (receiver != null) {
                            receiverResolver.addActivities(receiver, "receiver");
                        }
                    }
                }

                if (p.services != null && p.services.size() > 0) {
                    for (PluginPackageParser.Service service : p.services) {
                        if (service != null) {
                            serviceResolver.addServices(service);
                        }
                    }
                }

                if (p.providers != null && p.providers.size() > 0) {
                    for (PluginPackageParser.Provider provider : p.providers) {
                        if (provider != null) {
                            providerResolver.addProvider(provider);
                        }
                    }
                }

                // put replaces any earlier package of the same name without removing that
                // package's components, so callers unload first.
                packageMap.put(p.packageName, p);
            }
        }
    }

    private void unloadPlugin(String packageName) {
        // Mirrors loadPluginPackage. An empty name or a package that is not parsed leaves
        // everything unchanged.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        synchronized (packageMap) {
            PluginPackageParser.Package p = packageMap.get(packageName);
            if (p != null) {
                if (p.activities != null && p.activities.size() > 0) {
                    for (PluginPackageParser.Activity activity : p.activities) {
                        if (activity != null) {
                            activityResolver.removeActivities(activity, "activity");
                        }
                    }
                }

                if (p.receivers != null && p.receivers.size() > 0) {
                    for (PluginPackageParser.Activity receiver : p.receivers) {
                        if (receiver != null) {
                            receiverResolver.removeActivities(receiver, "receiver");
                        }
                    }
                }

                if (p.services != null && p.services.size() > 0) {
                    for (PluginPackageParser.Service service : p.services) {
                        if (service != null) {
                            serviceResolver.removeServices(service);
                        }
                    }
                }

                if (p.providers != null && p.providers.size() > 0) {
                    for (PluginPackageParser.Provider provider : p.providers) {
                        if (provider != null) {
                            providerResolver.removeProvider(provider);
                        }
                    }
                }

                // The package is dropped only after its components, so lookups under the lock
                // never see components whose package is gone.
                packageMap.remove(packageName);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Resolver
    // -------------------------------------------------------------------------------------------

    private final class ActivityResolver extends IntentResolver {
        /**
         * Set by each query before calling into IntentResolver and read back by createResolveInfo.
         * Every query runs under the packageMap lock, so two queries cannot overwrite each other's
         * value.
         */
        private int flags;
        /**
         * componentMap is keyed by the plugin's package and class name. hostComponentMap holds
         * only components whose owner declares the host package as real package, keyed by the host
         * package and class name.
         */
        private final HashMap<ComponentName, PluginPackageParser.Activity> componentMap = new HashMap<ComponentName, PluginPackageParser.Activity>();
        private final HashMap<ComponentName, PluginPackageParser.Activity> hostComponentMap = new HashMap<ComponentName, PluginPackageParser.Activity>();

        /**
         * Matches against every filter added through addFilter, with user id 0. MATCH_DEFAULT_ONLY
         * in flags turns on default-only matching.
         */
        public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, int flags) {
            this.flags = flags;
            return super.queryAll(intent, resolvedType,
                    (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0, 0);
        }

        /**
         * Builds one array per activity that has filters and skips activities without any. A null
         * list returns null instead of an empty list.
         */
        public List<ResolveInfo> queryIntentForPackage(Intent intent, String resolvedType,
                                             List<PluginPackageParser.Activity> activities, int flags) {
            if (activities == null) {
                return null;
            }

            this.flags = flags;
            final boolean defaultOnly = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
            final int N = activities.size();
            ArrayList<PluginPackageParser.ActivityIntentInfo[]> listCut = new ArrayList<PluginPackageParser.ActivityIntentInfo[]>(N);
            for (int i = 0; i < N; i++) {
                List<PluginPackageParser.ActivityIntentInfo> intentFilters = activities.get(i).intents;
                if (intentFilters != null && intentFilters.size() > 0) {
                    PluginPackageParser.ActivityIntentInfo[] array = new PluginPackageParser.ActivityIntentInfo[intentFilters.size()];
                    intentFilters.toArray(array);
                    listCut.add(array);
                }
            }

            return super.queryFromList(intent, resolvedType, defaultOnly,
                    listCut, 0);
        }

        /**
         * Registers the component under both keys where they apply, then adds each filter. A
         * positive priority is reset to 0 on the filter object itself for activities only.
         * Example: priority 100 becomes 0 when the type is "activity" and stays 100 for
         * "receiver".
         */
        public final void addActivities(PluginPackageParser.Activity activity, String type) {
            ComponentName current = new ComponentName(activity.info.packageName, activity.info.name);
            componentMap.put(current, activity);
            boolean isInnerComponent = TextUtils.equals(activity.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                //如果是宿主的内部组件，添加到此map缓存宿主组件信息
                ComponentName key = new ComponentName(PluginApplication.getAppContext()
                        .getPackageName(), activity.info.name);
                hostComponentMap.put(key, activity);
            }
            if (activity.intents == null) {
                return;
            }
            final int NI = activity.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ActivityIntentInfo intent = activity.intents.get(j);
                if (intent.getPriority() > 0 && "activity".equals(type)) {
                    intent.setPriority(0);
                }

                addFilter(intent);
            }
        }

        /**
         * Removes the same keys and filters that addActivities added. A clamped priority is not
         * restored.
         */
        public final void removeActivities(PluginPackageParser.Activity activity, String type) {
            ComponentName current = new ComponentName(activity.info.packageName, activity.info.name);
            componentMap.remove(current);
            //如果是宿主的内部组件，从此map移除宿主组件信息
            boolean isInnerComponent = TextUtils.equals(activity.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                ComponentName temp = new ComponentName(PluginApplication.getAppContext().getPackageName(), activity.info.name);
                hostComponentMap.remove(temp);
            }

            if (activity.intents == null) {
                return;
            }
            final int NI = activity.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ActivityIntentInfo intent = activity.intents.get(j);
                removeFilter(intent);
            }
        }

        @Override
        protected boolean isPackageForFilter(String packageName, IntentFilter filter) {
            // A filter belongs to a package when the package name of its owning activity equals
            // the given name.
            return belongsToPackage(packageName, (PluginPackageParser.ActivityIntentInfo) filter);
        }

        protected boolean belongsToPackage(String packageName, PluginPackageParser.ActivityIntentInfo filter) {
            return TextUtils.equals(packageName, filter.activity.info.packageName);
        }

        @Override
        protected boolean allowFilterResult(IntentFilter filter, List list) {
            // Keeps a component that has several matching filters from appearing more than once in
            // one result list.
            return isNewActivity((PluginPackageParser.ActivityIntentInfo) filter, list);
        }

        protected boolean isNewActivity(PluginPackageParser.ActivityIntentInfo intent, List<ResolveInfo> listOfResolve) {
            // Walks the results gathered so far, newest first. It returns false when one has the
            // same activity name and package, compared with ==.
            for ( int i = listOfResolve.size() - 1; i >= 0; i--) {
                ActivityInfo aInfo = listOfResolve.get(i).activityInfo;
                if (aInfo.name == intent.activity.info.name
                        && aInfo.packageName == intent.activity.info.packageName) {
                    return false;
                }
            }

            return true;
        }

        @Override
        protected IntentFilter[] newArray(int count) {
            return newFilterArray(count);
        }

        protected PluginPackageParser.ActivityIntentInfo[] newFilterArray(int size) {
            return new PluginPackageParser.ActivityIntentInfo[size];
        }

        @Override
        protected Object newResult(IntentFilter filter, int match, int userId) {
            // May return null when no ActivityInfo can be generated for the filter's activity.
            return createResolveInfo((PluginPackageParser.ActivityIntentInfo) filter, match, userId);
        }

        protected ResolveInfo createResolveInfo(PluginPackageParser.ActivityIntentInfo info, int match, int userId) {
            // Info is generated with flags 0. The query flags only decide whether the filter is
            // attached and whether isDefault is computed.
            ActivityInfo ai = PluginPackageParser.generateActivityInfo(info.activity, 0);
            if (ai == null) {
                return null;
            }

            final ResolveInfo res = new ResolveInfo();
            res.activityInfo = ai;
            if ((flags & PackageManager.GET_RESOLVED_FILTER) != 0) {
                res.filter = info;
            }
            // isDefault is true only when MATCH_DEFAULT_ONLY was requested and the filter has the
            // default category; otherwise it is false.
            res.isDefault = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0 ? info.hasCategory(Intent.CATEGORY_DEFAULT) : false;
            res.resolvePackageName = ai.packageName;
            res.labelRes = ai.labelRes;
            res.icon = ai.icon;
            // specificIndex and preferredOrder are constants, so among these results RESOLVE_ORDER
            // ranks by priority, then isDefault, then match.
            res.specificIndex = 1;
            res.preferredOrder = 0;
            res.priority = info.getPriority();
            res.match = match;
            return res;
        }

        @Override
        protected void sortResults(List result) {
            // Orders each result list with RESOLVE_ORDER before it is returned.
            Collections.sort(result, RESOLVE_ORDER);
        }
    }

    private final class ServiceResolver extends IntentResolver {
        /**
         * Same role as ActivityResolver's flags. It is written by each query under the packageMap
         * lock and read when results are built.
         */
        private int flags;

        /**
         * key is componentName(pluginPackageName, componentName),
         * value is Service
         */
        private final HashMap<ComponentName, PluginPackageParser.Service> componentMap = new HashMap<ComponentName, PluginPackageParser.Service>();

        /**
         * key is componentName(hostPackageName, componentName),
         * value is Service
         */
        private final HashMap<ComponentName, PluginPackageParser.Service> hostComponentMap = new HashMap<ComponentName, PluginPackageParser.Service>();

        /**
         * Matches against every service filter, with user id 0 and default-only matching taken
         * from MATCH_DEFAULT_ONLY.
         */
        public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, int flags) {
            this.flags = flags;
            return super.queryAll(intent, resolvedType,
                    (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0, 0);
        }

        /**
         * Collects the filter arrays of the given services only. Services without filters are
         * skipped, and a null list returns null.
         */
        public List<ResolveInfo> queryIntentForPackage(Intent intent, String resolvedType,
                                             List<PluginPackageParser.Service> services, int flags) {
            if (services == null) {
                return null;
            }

            this.flags = flags;
            final boolean defaultOnly = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
            final int N = services.size();
            ArrayList<PluginPackageParser.ServiceIntentInfo[]> listCut = new ArrayList<PluginPackageParser.ServiceIntentInfo[]>(N);
            for (int i = 0; i < N; i++) {
                List<PluginPackageParser.ServiceIntentInfo> intentFilters = services.get(i).intents;
                if (intentFilters != null && intentFilters.size() > 0) {
                    PluginPackageParser.ServiceIntentInfo[] array = new PluginPackageParser.ServiceIntentInfo[intentFilters.size()];
                    intentFilters.toArray(array);
                    listCut.add(array);
                }
            }

            return super.queryFromList(intent, resolvedType, defaultOnly,
                    listCut, 0);
        }

        /**
         * Registers the service under its plugin key, and also under the host key when its owner
         * declares the host package. Unlike activities, filter priorities are left unchanged.
         */
        public final void addServices(PluginPackageParser.Service service) {
            ComponentName current = new ComponentName(service.info.packageName, service.info.name);
            componentMap.put(current, service);
            boolean isInnerComponent = TextUtils.equals(service.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                //如果是宿主的内部组件，添加到此map缓存宿主组件信息
                ComponentName temp = new ComponentName(PluginApplication.getAppContext().getPackageName(), service.info.name);
                hostComponentMap.put(temp, service);
            }
            if (service.intents == null) {
                return;
            }
            final int NI = service.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ServiceIntentInfo intent = service.intents.get(j);
                addFilter(intent);
            }
        }

        /**
         * Removes the service's keys and its filters from the resolver.
         */
        public final void removeServices(PluginPackageParser.Service service) {
            ComponentName current = new ComponentName(service.info.packageName, service.info.name);
            componentMap.remove(current);

            boolean isInnerComponent = TextUtils.equals(service.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                //如果是宿主的内部组件，从此map移除宿主组件信息
                ComponentName temp = new ComponentName(PluginApplication.getAppContext().getPackageName(), service.info.name);
                hostComponentMap.remove(temp);
            }

            if (service.intents == null) {
                return;
            }
            final int NI = service.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ServiceIntentInfo intent = service.intents.get(j);
                removeFilter(intent);
            }
        }

        @Override
        protected boolean isPackageForFilter(String packageName, IntentFilter filter) {
            return belongsToPackage(packageName, (PluginPackageParser.ServiceIntentInfo) filter);
        }

        protected boolean belongsToPackage(String packageName, PluginPackageParser.ServiceIntentInfo filter) {
            return TextUtils.equals(packageName, filter.service.info.packageName);
        }

        @Override
        protected boolean allowFilterResult(IntentFilter filter, List list) {
            // Rejects a filter whose service already has a result, so each service is listed at
            // most once.
            return isNewService((PluginPackageParser.ServiceIntentInfo) filter, list);
        }

        protected boolean isNewService(PluginPackageParser.ServiceIntentInfo intent, List<ResolveInfo> listOfResolve) {
            // Walks the results newest first and returns false when one has the same service name
            // and package, compared with ==.
            for ( int i = listOfResolve.size() - 1; i >= 0; i--) {
                ServiceInfo sInfo = listOfResolve.get(i).serviceInfo;
                if (sInfo.name == intent.service.info.name
                        && sInfo.packageName == intent.service.info.packageName) {
                    return false;
                }
            }

            return true;
        }

        @Override
        protected IntentFilter[] newArray(int count) {
            return newFilterArray(count);
        }

        protected PluginPackageParser.ServiceIntentInfo[] newFilterArray(int size) {
            return new PluginPackageParser.ServiceIntentInfo[size];
        }

        @Override
        protected Object newResult(IntentFilter filter, int match, int userId) {
            return createResolveInfo((PluginPackageParser.ServiceIntentInfo) filter, match, userId);
        }

        /**
         * Fills the ResolveInfo the same way as the activity version, with the service info
         * generated using flags 0.
         */
        protected ResolveInfo createResolveInfo(PluginPackageParser.ServiceIntentInfo service, int match, int userId) {
            ServiceInfo info = PluginPackageParser.generateServiceInfo(service.service, 0);
            if (info == null) {
                return null;
            }

            final ResolveInfo res = new ResolveInfo();
            res.serviceInfo = info;
            if ((flags & PackageManager.GET_RESOLVED_FILTER) != 0) {
                res.filter = service;
            }
            res.isDefault = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0 ?
                    service.hasCategory(Intent.CATEGORY_DEFAULT) : false;
            res.resolvePackageName = info.packageName;
            res.labelRes = info.labelRes;
            res.icon = info.icon;
            res.specificIndex = 1;
            res.preferredOrder = 0;
            res.priority = service.getPriority();
            res.match = match;
            return res;
        }

        @Override
        protected void sortResults(List list) {
            // Sorts the service results with RESOLVE_ORDER before returning them.
            Collections.sort(list, RESOLVE_ORDER);
        }
    }

    private final class ProviderResolver extends IntentResolver {
        /**
         * Same role as the other resolvers' flags field, written by each query under the
         * packageMap lock.
         */
        private int flags;

        /**
         * key is componentName(pluginPackageName, componentName),
         * value is ProviderInfo
         */
        private final HashMap<ComponentName, PluginPackageParser.Provider> componentMap = new HashMap<ComponentName, PluginPackageParser.Provider>();

        /**
         * key is componentName(hostPackageName, componentName),
         * value is ProviderInfo
         */
        private final HashMap<ComponentName, PluginPackageParser.Provider> hostComponentMap = new HashMap<ComponentName, PluginPackageParser.Provider>();

        /**
         * Matches against every provider filter, with user id 0.
         */
        public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, int flags) {
            this.flags = flags;
            return super.queryAll(intent, resolvedType,
                    (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0, 0);
        }

        /**
         * Collects the filter arrays of the given providers only. Providers without filters are
         * skipped, and a null list returns null.
         */
        public List<ResolveInfo> queryIntentForPackage(Intent intent, String resolvedType,
                                             List<PluginPackageParser.Provider> ContentProviders, int flags) {
            if (ContentProviders == null) {
                return null;
            }

            this.flags = flags;
            final boolean defaultOnly = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
            final int N = ContentProviders.size();
            ArrayList<PluginPackageParser.ProviderIntentInfo[]> listCut = new ArrayList<PluginPackageParser.ProviderIntentInfo[]>(N);
            for (int i = 0; i < N; i++) {
                List<PluginPackageParser.ProviderIntentInfo> intentFilters = ContentProviders.get(i).intents;
                if (intentFilters != null && intentFilters.size() > 0) {
                    PluginPackageParser.ProviderIntentInfo[] array = new PluginPackageParser.ProviderIntentInfo[intentFilters.size()];
                    intentFilters.toArray(array);
                    listCut.add(array);
                }
            }

            return super.queryFromList(intent, resolvedType, defaultOnly,
                    listCut, 0);
        }

        /**
         * Registers the provider under its plugin key, and also under the host key when its owner
         * declares the host package, then adds its filters unchanged.
         */
        public final void addProvider(PluginPackageParser.Provider p) {
            ComponentName current = new ComponentName(p.info.packageName, p.info.name);
            componentMap.put(current, p);

            boolean isInnerComponent = TextUtils.equals(p.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                //如果是宿主的内部组件，添加到此map缓存宿主组件信息
                ComponentName temp = new ComponentName(PluginApplication.getAppContext().getPackageName(), p.info.name);
                hostComponentMap.put(temp, p);
            }
            if (p.intents == null) {
                return;
            }
            final int NI = p.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ProviderIntentInfo intent = p.intents.get(j);
                addFilter(intent);
            }
        }

        /**
         * Removes the provider's keys and filters added by addProvider.
         */
        public final void removeProvider(PluginPackageParser.Provider p) {
            ComponentName current = new ComponentName(p.info.packageName, p.info.name);
            componentMap.remove(current);

            boolean isInnerComponent = TextUtils.equals(p.owner.realPackageName, PluginApplication.getAppContext().getPackageName());
            if (isInnerComponent) {
                //如果是宿主的内部组件，从此map移除宿主组件信息
                ComponentName temp = new ComponentName(PluginApplication.getAppContext().getPackageName(), p.info.name);
                hostComponentMap.remove(temp);
            }

            if (p.intents == null) {
                return;
            }
            final int NI = p.intents.size();
            for (int j = 0; j < NI; j++) {
                PluginPackageParser.ProviderIntentInfo intent = p.intents.get(j);
                removeFilter(intent);
            }
        }

        @Override
        protected boolean isPackageForFilter(String packageName, IntentFilter filter) {
            return belongsToPackage(packageName, (PluginPackageParser.ProviderIntentInfo) filter);
        }

        protected boolean belongsToPackage(String packageName, PluginPackageParser.ProviderIntentInfo filter) {
            return TextUtils.equals(packageName, filter.provider.info.packageName);
        }

        @Override
        protected boolean allowFilterResult(IntentFilter filter, List list) {
            // Rejects a filter whose provider already has a result, compared by name and package
            // with ==.
            return isNewProvider((PluginPackageParser.ProviderIntentInfo) filter, list);
        }

        protected boolean isNewProvider(PluginPackageParser.ProviderIntentInfo intent, List<ResolveInfo> listOfResolve) {
            for ( int i = listOfResolve.size() - 1; i >= 0; i--) {
                ProviderInfo pInfo = listOfResolve.get(i).providerInfo;
                if (pInfo.name == intent.provider.info.name
                        && pInfo.packageName == intent.provider.info.packageName) {
                    return false;
                }
            }

            return true;
        }

        @Override
        protected IntentFilter[] newArray(int count) {
            return newFilterArray(count);
        }

        protected PluginPackageParser.ProviderIntentInfo[] newFilterArray(int size) {
            return new PluginPackageParser.ProviderIntentInfo[size];
        }

        @Override
        protected Object newResult(IntentFilter filter, int match, int userId) {
            return createResolveInfo((PluginPackageParser.ProviderIntentInfo) filter, match, userId);
        }

        /**
         * Fills the ResolveInfo like the other resolvers, with the provider info generated using
         * flags 0.
         */
        protected ResolveInfo createResolveInfo(PluginPackageParser.ProviderIntentInfo provider, int match, int userId) {
            ProviderInfo info = PluginPackageParser.generateProviderInfo(provider.provider, 0);
            if (info == null) {
                return null;
            }

            final ResolveInfo res = new ResolveInfo();
            res.providerInfo = info;
            if ((flags & PackageManager.GET_RESOLVED_FILTER) != 0) {
                res.filter = provider;
            }
            res.isDefault = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0 ?
                    provider.hasCategory(Intent.CATEGORY_DEFAULT) : false;
            res.resolvePackageName = info.packageName;
            res.labelRes = info.labelRes;
            res.icon = info.icon;
            res.specificIndex = 1;
            res.preferredOrder = 0;
            res.priority = provider.getPriority();
            res.match = match;
            return res;
        }

        @Override
        protected void sortResults(List list) {
            // Sorts the provider results with RESOLVE_ORDER before returning them.
            Collections.sort(list, RESOLVE_ORDER);
        }

    }

    /**
     * Sorts by higher priority first, then higher preferredOrder, then default entries, then
     * higher match value. Example: priorities 5 and 0 put the 5 first; with equal priorities the
     * default entry comes first. A tie returns 0, and Collections.sort is stable, so tied results
     * keep their matching order.
     */
    private static final Comparator<ResolveInfo> RESOLVE_ORDER = new Comparator<ResolveInfo>() {
        @Override
        public int compare(ResolveInfo r1, ResolveInfo r2) {
            if (r1.priority != r2.priority) {
                return r1.priority > r2.priority ? -1 : 1;
            }

            if (r1.preferredOrder != r2.preferredOrder) {
                return r1.preferredOrder > r2.preferredOrder ? -1 : 1;
            }

            if (r1.isDefault != r2.isDefault) {
                return r1.isDefault ? -1 : 1;
            }

            if (r1.match != r2.match) {
                return r1.match > r2.match ? -1 : 1;
            }

            return 0;
        }
    };

    /**
     * The plugin must first be compatible with the active plugin. A non-standalone plugin with
     * dependencies then needs every dependency registered with a version in range. If a dependency
     * lists this plugin in turn, this plugin's version must be in that range too. Example: A v3
     * needs B in [1,2], and B v2 is registered but needs A in [4,5], so the result is UNMATCHED.
     */
    private PluginAttribute.MatchResult checkDependencies(PluginAttribute info) {
        if (PluginAttributeManager.getInstance().isCompatible(info,
                pluginRegistry.getActivePlugin()) == false) {
            return PluginAttribute.MatchResult.UNMATCHED;
        }

        if (info != null && info.standalone != true && info.dependencies != null && info.dependencies.size() > 0) {
            synchronized (pluginRegistry) {
                for (PluginDependency dep : info.dependencies) {
                    // The registered entry's version counts whatever its install status, so a
                    // configured but not yet installed dependency can satisfy the range.
                    PluginAttribute depPackage =
                            pluginRegistry.get(dep.packageName);
                    if (depPackage == null) {
                        return PluginAttribute.MatchResult.UNMATCHED;
                    }

                    if (PluginAttributeManager.getInstance().isVersionInRange(depPackage.version,
                            dep.minVersion, dep.maxVersion) == false) {
                        return PluginAttribute.MatchResult.UNMATCHED;
                    }

                    // Only the direct dependencies' own lists are checked for this package; deeper
                    // dependency chains are not followed.
                    for(int i = 0; depPackage.dependencies != null && i < depPackage.dependencies.size(); i++){
                        PluginDependency depPackageDep = depPackage.dependencies.get(i);
                        if(depPackageDep != null){
                            if(TextUtils.equals(info.packageName, depPackageDep.packageName)) {
                                if (PluginAttributeManager.getInstance().isVersionInRange(info.version, depPackageDep.minVersion, depPackageDep.maxVersion) == false) {
                                    return PluginAttribute.MatchResult.UNMATCHED;
                                }
                            }
                        }
                    }
                }
            }
        }

        return PluginAttribute.MatchResult.MATCHED;
    }
}
