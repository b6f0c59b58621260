package com.bd.ad.v.game.center.home;

/**
 * Switches between the home tab's versions. The app runs the current launcher strip
 * (HomeLauncherView); the 1.8.4 launcher (home/launcher/**) is built but not switched on.
 */
public class HomeConfig {
    public static boolean useLauncher184 = false;
}
