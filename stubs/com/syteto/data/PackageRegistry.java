// Stand-in for the Mira engine's package registry (com.syteto.data.PackageRegistry): finds the
// installed package record (its APK path) from the core stand-in's installs.
package com.syteto.data;

import com.syteto.core.MiraCore;
import com.syteto.server.pm.InstalledPackage;

public class PackageRegistry {

    private PackageRegistry() {
    }

    public static InstalledPackage findPackage(String packageName) {
        String path = MiraCore.get().getApkPath(packageName);
        return path == null ? null : new InstalledPackage(packageName, path);
    }
}
