package com.bd.ad.v.game.center.home;

/**
 * Whether the app's latest activity start came while none of its activities was started, as when
 * the user returns from a game the app opened. ActivityStackManager sets it on every activity start.
 */
public class ActivityTaskRecord {
    public static boolean backFromGame;
}
