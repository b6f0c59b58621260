// Stand-in for the Mira engine's record of an installed package (com.syteto.pkg.PackageSetting):
// the package name, the users it is installed for and its ApplicationInfo.
package com.syteto.pkg;

import android.content.pm.ApplicationInfo;

public class PackageSetting {

    public String packageName;
    private final int[] users;
    private final ApplicationInfo applicationInfo;

    public PackageSetting(String packageName, int[] users, ApplicationInfo applicationInfo) {
        this.packageName = packageName;
        this.users = users;
        this.applicationInfo = applicationInfo;
    }

    public boolean isInstalled(int userId) {
        for (int user : users) {
            if (user == userId) {
                return true;
            }
        }
        return false;
    }

    public int[] getInstalledUsers() {
        return users;
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        return isInstalled(userId) ? applicationInfo : null;
    }
}
