/*
 * Module lifecycle that prepares the MiraCore sandbox for this host. The two-argument init fills
 * MiraCore's static host fields and starts the core with the module context. The one-argument init
 * registers a setup callback on the same MiraCore.get() singleton. That callback reads the
 * application field when the core calls it, so the two-argument init must have run by then or the
 * delegates receive null.
 */
package com.bd.ad.mira;

import android.app.Application;
import android.content.Context;

import com.bd.ad.mira.virtual.hook.ApkInstallCallback;
import com.bd.ad.mira.virtual.hook.ComponentLifecycleDelegate;
import com.bd.ad.mira.virtual.hook.NoopHookCallback;
import com.bd.ad.mira.virtual.hook.TaskDescriptionHook;
import com.bd.ad.pvp.ModuleDispatcher;
import com.syteto.core.MiraCore;
import com.syteto.sub.stub.StubConfig;

import java.io.File;

import me.weishu.reflection.Reflection;

public class MiraAppDelegate extends ModuleDispatcher {
    private Application application;

    @Override
    public void init(Application mainApplication, Context moduleContext) {
        this.application = mainApplication;
        MiraCore.hostApp = mainApplication;
        // If getExternalFilesDir returns null, File(null, child) resolves to the relative path
        // "downloadApks/http" alone.
        MiraCore.downloadDir = new File(mainApplication.getExternalFilesDir(null), "downloadApks/http");
        MiraCore.externalFilesDir = mainApplication.getExternalFilesDir(null);
        MiraCore.hostPackageName = mainApplication.getPackageName();
        initCore(moduleContext);
    }

    @Override
    public void init(Application mainApplication) {
        registerCallbacks();
    }

    private void initCore(Context moduleContext) {
        // Lifts hidden-API restrictions for the process with the module context before the core is
        // initialized.
        Reflection.unseal(moduleContext);
        StubConfig.enabled = true;
        StubConfig.debug = false;
        try {
            MiraCore.get().init(moduleContext);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void registerCallbacks() {
        final MiraCore core = MiraCore.get();
        // Hook delegates are added in the core's hook phase and the install listener in its
        // listener phase; onSetupStart needs no work.
        core.setSetupCallback(new MiraCore.SetupCallback() {
            @Override
            public void onSetupStart() {
            }

            @Override
            public void onRegisterHooks() {
                core.addComponentDelegate(new ComponentLifecycleDelegate(application));
                core.addHookCallback(new NoopHookCallback());
                core.addTaskDescriptionCallback(new TaskDescriptionHook());
            }

            @Override
            public void onRegisterListeners() {
                core.addInstallListener(new ApkInstallCallback(application));
            }
        });
    }
}
