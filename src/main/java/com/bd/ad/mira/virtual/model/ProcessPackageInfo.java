/*
 * Package info carrying a user id, which VirtualGameLauncher's handler reads when is_pkg_data is
 * false.
 */
package com.bd.ad.mira.virtual.model;

public class ProcessPackageInfo implements VirtualPackageInfo {

    public int userId;

}
