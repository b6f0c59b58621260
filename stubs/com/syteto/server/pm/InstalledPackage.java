// Stand-in for the Mira engine's installed-package record (com.syteto.server.pm.InstalledPackage).
package com.syteto.server.pm;

public class InstalledPackage {

    public String packageName;
    public String apkPath;

    public InstalledPackage(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }
}
